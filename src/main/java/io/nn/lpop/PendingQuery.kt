package io.nn.lpop

/** A query waiting to run: AndroidX SupportSQLiteQuery. */
typealias PendingQuery = androidx.sqlite.db.SupportSQLiteQuery
