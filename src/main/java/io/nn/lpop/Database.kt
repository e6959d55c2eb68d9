package io.nn.lpop

/** An open SQLite database: AndroidX SupportSQLiteDatabase. */
typealias Database = androidx.sqlite.db.SupportSQLiteDatabase
