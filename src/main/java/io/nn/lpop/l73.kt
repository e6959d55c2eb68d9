package io.nn.lpop

/** A type that renders itself: [a] gives its name (true: with its arguments). */
fun interface l73 {
    fun a(withArguments: Boolean): String
}
