/*
 * Mutable navigation option whose inclusive flag starts as false.
 */
package io.nn.lpop

/** Options of the destination popped up to: whether it is popped too. */
class TargetOptions {
    @JvmField
    var inclusive = false
}
