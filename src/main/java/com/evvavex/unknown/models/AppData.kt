/*
 * Holds the app config: version, update details, message, links, ad settings and sponsor. Only
 * message_url is nullable.
 */
package com.evvavex.unknown.models

data class AppData(
    val sig: String,
    val version: Int,
    val updateLink: String,
    val updateSize: String,
    val message: String,
    val message_url: String? = null,
    val update_web: String,
    val more_apps: String,
    val telegram: String,
    val adsNew: Ads,
    val sponsor: Sponsor
)
