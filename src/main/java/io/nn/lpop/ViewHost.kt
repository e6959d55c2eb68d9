package io.nn.lpop

/** A screen part with a view: AndroidX Fragment. */
typealias ViewHost = androidx.fragment.app.Fragment
