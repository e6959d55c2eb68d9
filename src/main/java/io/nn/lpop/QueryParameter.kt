package io.nn.lpop

/** One query parameter of a deep link: the argument names [argumentNames] it holds. */
class QueryParameter(@JvmField val argumentNames: List<String>)
