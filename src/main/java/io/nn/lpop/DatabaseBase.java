/*
 * Room database base that clears its two tables and exposes the invalidation tracker's start to
 * this package.
 */
package io.nn.lpop;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** The Room database base class that MyDatabase extends. */
public abstract class DatabaseBase extends RoomDatabase {

    /** Empties both tables; MyDatabase_Impl, Room's generated form, leaves this to its base. */
    @Override
    public void clearAllTables() {
        // false means there are no foreign keys to switch off while deleting. Both tables are
        // emptied in one call.
        performClear(false, "favourites", "cache");
    }

    /** Declared here so that SchemaDelegate, in this package, starts the tracker on open. */
    @Override
    protected void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        // Widened so that code in this package can start invalidation tracking when the database
        // opens.
        super.internalInitInvalidationTracker(db);
    }
}
