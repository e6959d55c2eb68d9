/*
 * Room open-helper delegate. It creates and drops the two tables, attaches the invalidation
 * tracker on every open, and validates the stored schema. Validation builds the expected TableInfo
 * of each table from column specs and compares it with what TableInfo.read finds in the database.
 * It stops at the first table that differs.
 */
package io.nn.lpop;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * The schema of MyDatabase at version 10: the favourites table (channels by slug) and the cache
 * table. Room 2.8's RoomOpenHelper runs the database callbacks itself.
 */
public final class SchemaDelegate extends RoomOpenHelper.Delegate {
    /**
     * query is the primary key, so the cache holds at most one data row per query string.
     */
    static final String CREATE_CACHE =
            "CREATE TABLE IF NOT EXISTS `cache` (`query` TEXT NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`query`))";

    private final DatabaseBase database;

    /** The two ints are the build's merged-class selectors and choose nothing here. */
    public SchemaDelegate(DatabaseBase database, int classId, int constructorId) {
        // 10 is the schema version Room compares with the version stored in the database file to
        // decide on creation or migration.
        super(10);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // slug is the primary key, so there is at most one favourite per slug. id is a nullable
        // INTEGER, not the key, and formatsNew and url may also be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `favourites` (`id` INTEGER, `title` TEXT NOT NULL, `image` TEXT NOT NULL, "
                + "`slug` TEXT NOT NULL, `formats` TEXT NOT NULL, `formatsNew` TEXT, `url` TEXT, PRIMARY KEY(`slug`))");
        db.execSQL(CREATE_CACHE);
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // IF EXISTS lets the drop succeed even when a table was never created.
        db.execSQL("DROP TABLE IF EXISTS `favourites`");
        db.execSQL("DROP TABLE IF EXISTS `cache`");
    }

    /**
     * Nothing runs after first creation; the tables themselves come from createAllTables.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Runs on every open so Room's invalidation tracker can observe table changes on this
        // connection.
        database.internalInitInvalidationTracker(db);
    }

    /** After a migration, both tables must have exactly the version 10 columns. */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each spec must match what TableInfo.read reports, including NOT NULL and primary-key
        // position. The position is 1 for the single key column and 0 for the others.
        Map<String, TableInfo.Column> favourites = new HashMap<>();
        column(favourites, "id", "INTEGER", false, 0);
        column(favourites, "title", "TEXT", true, 0);
        column(favourites, "image", "TEXT", true, 0);
        column(favourites, "slug", "TEXT", true, 1);
        column(favourites, "formats", "TEXT", true, 0);
        column(favourites, "formatsNew", "TEXT", false, 0);
        column(favourites, "url", "TEXT", false, 0);
        // favourites is checked first; a mismatch there returns at once, without reading cache.
        RoomOpenHelper.ValidationResult result = check(db, new TableInfo("favourites", favourites, new HashSet<>(), new HashSet<>()));
        if (!result.isValid) return result;
        Map<String, TableInfo.Column> cache = new HashMap<>();
        column(cache, "query", "TEXT", true, 1);
        column(cache, "data", "TEXT", true, 0);
        return check(db, new TableInfo("cache", cache, new HashSet<>(), new HashSet<>()));
    }

    private static void column(Map<String, TableInfo.Column> columns, String name, String type, boolean notNull, int primaryKeyPosition) {
        // No column is expected to carry a default value.
        columns.put(name, new TableInfo.Column(name, type, notNull, primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY));
    }

    private static RoomOpenHelper.ValidationResult check(SupportSQLiteDatabase db, TableInfo expected) {
        // Reads the live definition of the named table. On a mismatch, the message holds both the
        // expected and the found forms for the validation failure.
        TableInfo found = TableInfo.read(db, expected.name);
        return expected.equals(found) ? new RoomOpenHelper.ValidationResult(true, null)
                : new RoomOpenHelper.ValidationResult(false, expected.name + "\n Expected:\n" + expected + "\n Found:\n" + found);
    }
}
