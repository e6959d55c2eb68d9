package io.nn.lpop

/** Kotlin's NoWhenBranchMatchedException. */
typealias fm0 = kotlin.NoWhenBranchMatchedException
