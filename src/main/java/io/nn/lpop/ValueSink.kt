package io.nn.lpop

/** Takes a value: AndroidX Consumer. */
typealias ValueSink = androidx.core.util.Consumer<Any?>
