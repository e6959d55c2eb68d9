package io.nn.lpop

/** A source of entries. */
interface EntrySource
