package io.nn.lpop

/** How a twitter stream link is rewritten: [mode] 1 encrypted, 2 encoded name, 3 cached file, 4 plain name; [target] the base (or name:data for 3). */
class StreamRoute(@JvmField val mode: Any, @JvmField val target: Any?)
