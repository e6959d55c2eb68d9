/*
 * Memoizes one InflateViewBinding per binding class in a plain HashMap. The first request for a
 * class builds the entry, and later requests reuse it.
 */
package io.nn.lpop

/** Bind and inflate methods of view binding classes, looked up once per class. */
object ViewBindingCache {
    val bindCache = HashMap<Class<*>, BindViewBinding>()
    private val inflateCache = HashMap<Class<*>, InflateViewBinding>()

    fun inflaterFor(viewBindingClass: Class<*>): InflateViewBinding =
        inflateCache.getOrPut(viewBindingClass) { InflateViewBinding(viewBindingClass) }
}
