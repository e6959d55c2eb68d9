package io.nn.lpop

/**
 * Registration of one of the built-in data mappers, by kind: 0 byte array, 1 file Uri, 2 HttpUrl,
 * 3 resource id, 4 resource Uri, 5 String.
 */
class DataMapper(val kind: Int)
