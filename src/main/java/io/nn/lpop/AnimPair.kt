/*
 * Holds the four navigation animation resource ids, each left at -1 until set.
 */
package io.nn.lpop

/** Animation resources of a navigation (-1: none). */
class AnimPair {
    @JvmField var enter = -1
    @JvmField var exit = -1
    @JvmField var popEnter = -1
    @JvmField var popExit = -1
}
