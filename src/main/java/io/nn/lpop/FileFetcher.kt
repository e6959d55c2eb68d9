package io.nn.lpop

/** Registration of the built-in cache keyer for File data; the key may add the file's last-modified time. */
class FileFetcher(val addLastModifiedToFileCacheKey: Boolean)
