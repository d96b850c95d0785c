/*
 * Room database implementation for the events, static_props and users tables, built without
 * generated code. TableDelegate creates and drops the tables and opens the SQLite helper, the
 * invalidation tracker watches the same three names, and each DAO is created once on its first
 * request. The open helper's onOpen hands the opened database to Room and starts invalidation
 * tracking on it.
 */
package com.galnotix.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import app.cache.dao.CacheDaoImpl;
import app.cache.dao.EventDao;
import app.cache.dao.EventDao_Impl;
import app.cache.dao.StaticPropDao;
import app.cache.dao.StaticPropDaoImpl;
import app.cache.dao.UserDao;

/** Room's implementation of AppDatabase: the analytics log's events, static props and users. */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Used by the delegate's drop step and identity hash, the tracker and clearAllTables, so a
     * table added here also needs a CREATE statement in createOpenHelper.
     */
    private static final String[] TABLES = {"events", "static_props", "users"};
    /**
     * Volatile so the double-checked creation in the DAO getters publishes a fully built DAO to
     * other threads.
     */
    private volatile EventDao eventDao;
    private volatile UserDao userDao;
    private volatile StaticPropDao staticPropDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 2; on first create the statements run in this order: events and its two
        // indexes, static_props, then users, whose id is a plain primary key without
        // AUTOINCREMENT.
        return new TableDelegate(2, TABLES,
                "CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`updated_at` INTEGER NOT NULL DEFAULT 0, `created_at` INTEGER NOT NULL DEFAULT 0, "
                        + "`created_at_utc` INTEGER NOT NULL DEFAULT 0, `user_id` INTEGER NOT NULL, `static_p_id` INTEGER NOT NULL, "
                        + "`flags` INTEGER NOT NULL, `ev_name` TEXT NOT NULL, `ev_type` TEXT NOT NULL, `props` TEXT NOT NULL)",
                "CREATE INDEX IF NOT EXISTS `index_events_created_at` ON `events` (`created_at`)",
                "CREATE INDEX IF NOT EXISTS `index_events_flags` ON `events` (`flags`)",
                "CREATE TABLE IF NOT EXISTS `static_props` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`updated_at` INTEGER NOT NULL DEFAULT 0, `created_at` INTEGER NOT NULL DEFAULT 0, `install_id` TEXT NOT NULL, "
                        + "`oaid` TEXT NOT NULL, `gaid` TEXT NOT NULL, `ip` TEXT NOT NULL, `ip_country` TEXT NOT NULL, "
                        + "`ip_region` TEXT NOT NULL, `ip_city` TEXT NOT NULL, `props` TEXT NOT NULL)",
                "CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL DEFAULT 0, "
                        + "`created_at` INTEGER NOT NULL DEFAULT 0, `logout_at` INTEGER NOT NULL DEFAULT 0, "
                        + "`user_id` TEXT NOT NULL, `props` TEXT NOT NULL, PRIMARY KEY(`id`))",
                "CREATE INDEX IF NOT EXISTS `index_users_logout_at` ON `users` (`logout_at`)") {
            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                // Sets Room's database field first, so invalidation tracking starts on the
                // database that was just opened.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }.open(configuration);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Empty shadow-table and view maps: only the three real tables are tracked, by name.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        TableDelegate.clear(this, TABLES);
    }

    @Override
    public EventDao eventDao() {
        // Double-checked: the unlocked test skips the lock once the DAO exists; the second test
        // inside the lock keeps two racing threads from building two instances.
        if (eventDao == null) {
            synchronized (this) {
                if (eventDao == null) eventDao = new EventDao_Impl(this);
            }
        }
        return eventDao;
    }

    @Override
    public UserDao userDao() {
        if (userDao == null) {
            synchronized (this) {
                if (userDao == null) userDao = new CacheDaoImpl(this);
            }
        }
        return userDao;
    }

    @Override
    public StaticPropDao staticPropsDao() {
        if (staticPropDao == null) {
            synchronized (this) {
                if (staticPropDao == null) staticPropDao = new StaticPropDaoImpl(this);
            }
        }
        return staticPropDao;
    }
}
