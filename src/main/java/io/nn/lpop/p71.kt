package io.nn.lpop

/** Kotlin's IntRange. */
typealias p71 = kotlin.ranges.IntRange
