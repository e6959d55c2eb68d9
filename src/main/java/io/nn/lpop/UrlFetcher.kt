package io.nn.lpop

/** Registration of the built-in HTTP fetcher with its call factory and disk cache. */
class UrlFetcher(val callFactory: Lazy<*>, val diskCache: Lazy<*>, val respectCacheHeaders: Boolean)
