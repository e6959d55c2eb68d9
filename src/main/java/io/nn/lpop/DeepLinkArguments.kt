package io.nn.lpop

/**
 * A deep link pattern's argument names: [pathArgs] of the path, [queryParams] the query parameters
 * by name, [fragmentArgs] of the fragment.
 */
class DeepLinkArguments(
    @JvmField val pathArgs: List<String>,
    @JvmField val queryParams: Lazy<Map<String, QueryParameter>>,
    @JvmField val fragmentArgs: Lazy<List<String>>,
)
