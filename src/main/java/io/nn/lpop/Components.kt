package io.nn.lpop

/** The components of an image loader: interceptors, then mappers, keyers and fetchers with the data type each takes, then decoders. */
class Components(
    val interceptors: List<Any?>,
    val mappers: List<Pair<Any, Class<*>>>,
    val keyers: List<Pair<Any, Class<*>>>,
    val fetchers: List<Pair<Any, Class<*>>>,
    val decoders: List<Any>
)
