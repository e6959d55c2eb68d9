package io.nn.lpop

/** A navigation graph: AndroidX NavGraph. */
typealias NavGroup = androidx.navigation.NavGraph
