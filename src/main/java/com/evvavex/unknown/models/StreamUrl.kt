/*
 * Holds a stream link, where api defaults to empty and type to zero.
 */
package com.evvavex.unknown.models

data class StreamUrl(
    val link: String,
    val api: String = "",
    val type: Int = 0
)
