package io.nn.lpop

import coil.request.ImageRequest as LoadRequest
import io.nn.lpop.RealImageLoader as RequestExecutor
import kotlinx.coroutines.CoroutineScope

internal object RepositoryFetchCoroutine {
    suspend fun CoroutineScope.fetch(repo: RequestExecutor, request: LoadRequest): Any {
        val outcome = RequestExecutor.executeRequest(repo, request, 0)
        return outcome
    }
}
