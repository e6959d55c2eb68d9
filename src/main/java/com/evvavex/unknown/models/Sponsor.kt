/*
 * Holds a sponsor entry: an enable flag, an image string and a link.
 */
package com.evvavex.unknown.models

data class Sponsor(
    val enable: Boolean,
    val image: String,
    val link: String
)
