/*
 * Opens the Room database once per application context and gives every caller the same instance.
 * The weak map is keyed on the application context and guarded by a lock, so concurrent first
 * calls still build only one database, upgraded by the 7-to-10 migrations.
 */
package com.evvavex.unknown.di

import android.content.Context
import androidx.room.Room
import io.nn.lpop.DatabaseConverters
import java.util.WeakHashMap

/** The app's one MyDatabase (file "my_database"), opened at version 10 with its migrations. */
object DatabaseModule {
    private val databases = WeakHashMap<Context, MyDatabase>()

    fun database(context: Context): MyDatabase = synchronized(databases) {
        databases.getOrPut(context.applicationContext) {
            Room.databaseBuilder(context.applicationContext, MyDatabase::class.java, "my_database")
                .addMigrations(MyDatabase.MIGRATION_7_8, MyDatabase.MIGRATION_8_9, MyDatabase.MIGRATION_9_10)
                .addTypeConverter(DatabaseConverters())
                .build()
        }
    }
}
