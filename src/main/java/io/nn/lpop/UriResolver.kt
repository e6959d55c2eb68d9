package io.nn.lpop

/** Resolves URIs through its current [handler]. */
class UriResolver(@JvmField var handler: UriHandler)
