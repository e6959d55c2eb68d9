package io.nn.lpop

/** An entry handed to a source's callback. */
interface SourceEntry
