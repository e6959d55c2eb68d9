package io.nn.lpop

/** An [entry] of the [source], with its [kind]. */
class SourceEntryEvent(@JvmField val source: EntrySource, @JvmField val kind: Int, @JvmField val entry: SourceEntry)
