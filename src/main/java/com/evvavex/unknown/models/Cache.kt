/*
 * Pairs a query string with the data string stored for it.
 */
package com.evvavex.unknown.models

data class Cache(
    val query: String,
    val data: String
)
