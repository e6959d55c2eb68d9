/*
 * onInvalidation passes the changed table names, unchanged, to updateTables, which each
 * implementer supplies.
 */
package io.nn.lpop;

import androidx.room.IMultiInstanceInvalidationCallback;

/** Room's multi-instance invalidation callback: other instances name the tables they changed. */
public interface TablesService extends IMultiInstanceInvalidationCallback {
    void updateTables(String[] tables);

    @Override
    default void onInvalidation(String[] tables) {
        updateTables(tables);
    }
}
