package io.nn.lpop

/** Text helpers: [R0] gives the characters of a range. */
object qw2 {
    @JvmStatic
    fun R0(text: CharSequence, range: IntRange): String = text.subSequence(range.first, range.last + 1).toString()
}
