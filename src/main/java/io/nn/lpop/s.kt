package io.nn.lpop

/** Kotlin's AbstractCollection. */
typealias s = kotlin.collections.AbstractCollection<*>
