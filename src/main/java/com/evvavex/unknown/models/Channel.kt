/*
 * Holds a channel, where id, url and formatsNew may be null.
 */
package com.evvavex.unknown.models

data class Channel(
    val id: Int? = null,
    val title: String,
    val image: String,
    val slug: String,
    val formats: String,
    val formatsNew: List<FormatsNew>?,
    val url: String? = null
) {
    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and toString.
     */
    var isFav: Boolean = false
}
