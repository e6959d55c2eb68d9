package io.nn.lpop

/** Kotlin's KTypeProjection. */
typealias cb1 = kotlin.reflect.KTypeProjection
