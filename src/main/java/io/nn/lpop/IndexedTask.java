/*
 * Runnable that asks a repository's invalidation tracker to refresh; the kind and table names
 * given to the constructor are not kept.
 */
package io.nn.lpop;

/** Task of a TablesRepository: kind 6 refreshes its tracker after other instances changed tables. */
public final class IndexedTask implements Runnable {
    public final TablesRepository repository;

    public IndexedTask(TablesRepository repository, int kind, String[] tables) {
        this.repository = repository;
    }

    @Override
    public void run() {
        // The tracker reads which tables changed and tells their observers.
        repository.invalidationTracker.refreshVersionsAsync();
    }
}
