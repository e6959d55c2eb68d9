/*
 * Wraps a payload of any type T together with a status string.
 */
package com.evvavex.unknown.models

data class Data<T>(
    val status: String,
    val data: T
)
