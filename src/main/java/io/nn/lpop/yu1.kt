package io.nn.lpop

/**
 * A deep link pattern's argument names: [d] of the path, [h] the query parameters by name, [k] of
 * the fragment.
 */
class yu1(
    @JvmField val d: List<String>,
    @JvmField val h: Lazy<Map<String, vu1>>,
    @JvmField val k: Lazy<List<String>>,
)
