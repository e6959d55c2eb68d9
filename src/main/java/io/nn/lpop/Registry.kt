/*
 * Each list is a fresh mutable copy, so additions here leave the original Components unchanged;
 * mappers and fetchers are stored as (object, type) pairs in the order they were added.
 */
package io.nn.lpop

/** Builds new [Components]: starts from the given ones, to which components are added. */
class Registry(components: Components) {
    val interceptors = components.interceptors.toMutableList()
    val mappers = components.mappers.toMutableList()
    val keyers = components.keyers.toMutableList()
    val fetchers = components.fetchers.toMutableList()
    val decoders = components.decoders.toMutableList()

    fun addMapper(mapper: Any, type: Class<*>) {
        mappers.add(Pair(mapper, type))
    }

    fun addFetcher(fetcher: Any, type: Class<*>) {
        fetchers.add(Pair(fetcher, type))
    }
}
