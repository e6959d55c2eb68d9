/*
 * Single-method callback that receives a parsed Android Uri.
 */
package io.nn.lpop

import android.net.Uri

/** Handles a URI (opens it). */
fun interface UriHandler {
    fun handle(uri: Uri)
}
