/*
 * Shared singleton states; EMPTY_ACTIVE is always active with no node list, so every fresh job can
 * reuse it.
 */
package io.nn.lpop

object JobStates {
    /** The state of an active job that has no nodes. */
    @JvmField
    val EMPTY_ACTIVE: Incomplete = object : Incomplete {
        override val isActive: Boolean get() = true
        override val list: NodeList? get() = null
        override fun toString() = "Empty{Active}"
    }
}
