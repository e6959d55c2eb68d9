/*
 * Groups the start and unity ad settings with a sponsor entry.
 */
package com.evvavex.unknown.models

data class Ads(
    val start: Ad,
    val unity: Ad,
    val sponsor: Sponsor
)
