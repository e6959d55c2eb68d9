/*
 * Hands uri to the resolver's handler only when invoked.
 */
package io.nn.lpop

import android.net.Uri

class ResolveUri(
    private val resolver: UriResolver,
    private val uri: Uri
) {
    suspend operator fun invoke() {
        resolver.handler.handle(uri)
    }
}
