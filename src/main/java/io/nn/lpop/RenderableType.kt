/*
 * As a fun interface, it can be stood in for by a lambda that takes the flag.
 */
package io.nn.lpop

/** A type that renders itself: [render] gives its name (true: with its arguments). */
fun interface RenderableType {
    fun render(withArguments: Boolean): String
}
