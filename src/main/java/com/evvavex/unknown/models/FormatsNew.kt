/*
 * Pairs a title with a web link; both are non-null strings.
 */
package com.evvavex.unknown.models

data class FormatsNew(
    val title: String,
    val webLink: String
)
