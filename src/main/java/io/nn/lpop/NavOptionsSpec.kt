/*
 * The anim pair object itself stays fixed; its contents and both target fields can change.
 */
package io.nn.lpop

/** Navigation options being set: animations and the destination to pop up to (-1: none). */
class NavOptionsSpec {
    @JvmField
    val anim = AnimPair()

    @JvmField
    var targetId = -1

    @JvmField
    var targetInclusive = false
}
