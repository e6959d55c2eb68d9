package io.nn.lpop

import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineScope

internal object RepositoryFetchCoroutine {
    suspend fun CoroutineScope.fetch(repo: RealImageLoader, request: ImageRequest): Any {
        val outcome = RealImageLoader.executeRequest(repo, request, 0)
        return outcome
    }
}
