/*
 * One Room migration per start version, each moving the database up by one.
 */
package io.nn.lpop;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** Moves the database from startVersion to the next version (7 to 8, 8 to 9, 9 to 10). */
public final class DatabaseMigration extends Migration {

    public DatabaseMigration(int startVersion) {
        // The end is always start plus one, so going from 7 to 10 takes three instances.
        super(startVersion, startVersion + 1);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // Each step alters only what that version lacked, and Room runs the steps in order.
        switch (startVersion) {
            case 7:
                db.execSQL("ALTER TABLE favourites ADD COLUMN formatsNew TEXT");
                break;
            case 8:
                db.execSQL("ALTER TABLE favourites ADD COLUMN url TEXT");
                break;
            // Every start version other than 7 and 8 lands here and creates the cache table.
            default:
                db.execSQL(SchemaDelegate.CREATE_CACHE);
                break;
        }
    }
}
