/*
 * Connects the abstract database to Room. It builds the invalidation tracker over two tables and
 * creates the SQLite open helper through the configured factory. It also declares the converter
 * class the DAO needs and creates a single DAO instance lazily. No auto-migrations or
 * auto-migration specs are declared.
 */
package com.evvavex.unknown.di;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import io.nn.lpop.DatabaseConverters;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import io.nn.lpop.FavouriteDao;
import io.nn.lpop.FavouriteDaoImpl;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import io.nn.lpop.SchemaDelegate;
import androidx.room.InvalidationTracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MyDatabase_Impl extends MyDatabase {
    public static final int INITIAL_STATE = 0;
    public volatile FavouriteDaoImpl favouriteDaoInstance;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so no shadow tables or views are registered and the tracker watches
        // only the two named tables.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        String TABLE_NAME = "favourites";
        String str = "cache";
        return new InvalidationTracker(this, hashMap, hashMap2, TABLE_NAME, str);
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // RoomOpenHelper checks these hash strings against the one stored in the database when it
        // opens the file.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(config, new SchemaDelegate(this, 4, 1), "32639b570b6c06b48bbe05cbc1b7c208", "56b572d28d32838a4fa78b9df9f4d770");
        Context context = config.context;
        return config.sqliteOpenHelperFactory.create(new Configuration(context, config.name, openHelperCallback, false, false));
    }

    @Override
    public final List getAutoMigrations(Map linkedHashMap) {
        // Returns a new empty list, so Room applies no auto-migrations.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        Class<FavouriteDao> DAO = FavouriteDao.class;
        Class<?> DAO2 = DatabaseConverters.class;

        // Registers DatabaseConverters as the one converter class that FavouriteDao requires,
        // keyed by the DAO class.
        hashMap.put(DAO, Arrays.asList(new Class[]{DAO2}));
        return hashMap;
    }

    @Override
    public final FavouriteDao favouriteDao() {
        // Double-checked locking. The volatile read lets later calls skip the lock, and the second
        // null check under the lock keeps two threads from each creating a DAO.
        if (this.favouriteDaoInstance != null) {
            return this.favouriteDaoInstance;
        } else {
            synchronized (this) {
                if (this.favouriteDaoInstance == null) {
                    this.favouriteDaoInstance = new FavouriteDaoImpl(this);
                }
                return this.favouriteDaoInstance;
            }
        }
    }
}
