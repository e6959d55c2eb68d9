package io.nn.lpop

typealias DefaultRequestBuilder = RequestBuilder
