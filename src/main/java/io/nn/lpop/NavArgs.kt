package io.nn.lpop

/** Navigation arguments: AndroidX NavArgs. */
typealias NavArgs = androidx.navigation.NavArgs
