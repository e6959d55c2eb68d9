package io.nn.lpop

import kotlinx.coroutines.flow.Flow

typealias SourceFlow = Flow<Any>
