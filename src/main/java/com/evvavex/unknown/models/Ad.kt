/*
 * Holds one ad placement's settings, with all flags off and adNumber 5 by default.
 */
package com.evvavex.unknown.models

data class Ad(
    val id: String,
    val enabled: Boolean = false,
    val ad1: Boolean = false,
    val ad2: Boolean = false,
    val adNumber: Int = 5
)
