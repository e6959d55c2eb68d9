/*
 * Pairs a file with a volatile state holder, and keeps one process-wide insertion-ordered set of
 * strings, locked through a shared object.
 */
package io.nn.lpop

import java.io.File

/**
 * A file-backed store: [state] publishes its state, and the files of the stores alive are kept in
 * [activeFiles] (guarded by [activeFilesLock]) so no two stores use one file at once.
 */
class FileDataStore(val file: File) {
    @JvmField
    val state = State()

    /** The store's current state. */
    class State {
        @Volatile
        var value: Any? = null

        // A plain volatile write: the last publish wins, with no check against the value before
        // it.
        fun publish(newValue: Any?) {
            value = newValue
        }
    }

    companion object {
        @JvmField
        val activeFilesLock = Any()

        @JvmField
        val activeFiles = LinkedHashSet<String>()
    }
}
