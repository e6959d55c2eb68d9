package io.nn.lpop

/** A navigation destination: AndroidX NavDestination. */
typealias NavNode = androidx.navigation.NavDestination
