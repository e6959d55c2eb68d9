package io.nn.lpop

/** Registration of the built-in cache keyer for Uri data. */
class FileUriFetcher
