package io.nn.lpop

/** What the player plays: the channel slug or stream link, the chosen stream index (-1 none) and whether query is a link. */
data class ServerSelection(
    val query: String,
    val format: Int,
    val isStream: Boolean,
)
