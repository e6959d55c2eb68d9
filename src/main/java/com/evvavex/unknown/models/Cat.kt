/*
 * Holds a category's numeric id, its title and an image string.
 */
package com.evvavex.unknown.models

data class Cat(
    val id: Int,
    val title: String,
    val image: String
)
