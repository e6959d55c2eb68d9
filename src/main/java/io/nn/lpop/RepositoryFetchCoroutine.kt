package io.nn.lpop

import kotlinx.coroutines.CoroutineScope

internal object RepositoryFetchCoroutine {
    suspend fun CoroutineScope.fetch(repo: RequestExecutor, request: LoadRequest): Any {
        val outcome = repo.executeRequest(request, 0)
        return outcome
    }
}
