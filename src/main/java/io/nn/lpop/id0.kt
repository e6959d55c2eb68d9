package io.nn.lpop

/** A cache journal: [k] is set once writing it failed. */
class id0 {
    @JvmField
    var k = false
}
