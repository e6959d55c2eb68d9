package io.nn.lpop

/** The navigation state: AndroidX NavController. */
typealias NavState = androidx.navigation.NavController
