/*
 * Marks whether writing a cache journal has failed.
 */
package io.nn.lpop

/** A cache journal: [hasErrors] is set once writing it failed. */
class CacheJournal {
    @JvmField
    var hasErrors = false
}
