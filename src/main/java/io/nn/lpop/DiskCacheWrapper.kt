package io.nn.lpop

import okhttp3.internal.cache.DiskLruCache

/** The client's response cache on disk, for reading stored answers directly. */
class DiskCacheWrapper(val diskLruCache: DiskLruCache)
