/*
 * Abstract database that exposes the FavouriteDao and three shared migration objects. Each
 * migration object is built from its starting schema version: 7, 8 and 9.
 */
package com.evvavex.unknown.di;

import io.nn.lpop.DatabaseBase;
import io.nn.lpop.DatabaseMigration;
import io.nn.lpop.FavouriteDao;

public abstract class MyDatabase extends DatabaseBase {
    public static final DatabaseMigration MIGRATION_7_8;
    public static final DatabaseMigration MIGRATION_8_9;
    public static final DatabaseMigration MIGRATION_9_10;

    static {
        MIGRATION_7_8 = new DatabaseMigration(7);
        MIGRATION_8_9 = new DatabaseMigration(8);
        MIGRATION_9_10 = new DatabaseMigration(9);
    }

    public abstract FavouriteDao favouriteDao();
}
