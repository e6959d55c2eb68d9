/*
 * Holds one channel's link, api, type, optional header, body and hash, stream URLs and related
 * channels.
 */
package com.evvavex.unknown.models

data class ChannelItem(
    val link: String,
    val api: String,
    val type: Int,
    val header: String?,
    val body: String?,
    val hash: String?,
    val streamUrls: List<StreamUrl>?,
    val related: List<Channel>
)
