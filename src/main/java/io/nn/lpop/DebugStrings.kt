/*
 * Formats an object's identity hash as hex for debug strings.
 */
package io.nn.lpop

object DebugStrings {
    /**
     * An identity hash of 255 gives "ff". The value ignores any overridden hashCode.
     */
    fun hexAddress(value: Any): String = Integer.toHexString(System.identityHashCode(value))
}
