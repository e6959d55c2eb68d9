package io.nn.lpop

import java.io.File

/**
 * A file-backed store: [g] publishes its state, and the files of the stores alive are kept in [j]
 * (guarded by [k]) so no two stores use one file at once.
 */
class lr2(private val file: File) {
    @JvmField
    val g = State()

    fun b(): File = file

    /** The store's current state. */
    class State {
        @Volatile
        var value: Any? = null

        fun g(newValue: Any?) {
            value = newValue
        }
    }

    companion object {
        @JvmField
        val k = Any()

        @JvmField
        val j = LinkedHashSet<String>()
    }
}
