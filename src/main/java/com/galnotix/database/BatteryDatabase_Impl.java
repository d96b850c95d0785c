/*
 * Room database implementation for the single scenesbatterydata table: TableDelegate at schema
 * version 2 creates, drops and clears it, onOpen gives Room the database and starts invalidation
 * tracking, and batteryDao builds its DAO once under double-checked locking.
 */
package com.galnotix.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import app.db.battery.SceneBatteryDao;
import app.db.battery.SceneBatteryDaoImpl;

/** Room's implementation of BatteryDatabase: the battery level samples (scenesbatterydata). */
public final class BatteryDatabase_Impl extends BatteryDatabase {
    private volatile SceneBatteryDao dao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The id column comes last and is an AUTOINCREMENT primary key without NOT NULL, so SQLite
        // assigns it when an insert leaves it null.
        return new TableDelegate(2, new String[]{"scenesbatterydata"},
                "CREATE TABLE IF NOT EXISTS `scenesbatterydata` (`time` INTEGER NOT NULL, `level` INTEGER NOT NULL, "
                        + "`id` INTEGER PRIMARY KEY AUTOINCREMENT)") {
            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }.open(configuration);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "scenesbatterydata");
    }

    @Override
    public void clearAllTables() {
        TableDelegate.clear(this, "scenesbatterydata");
    }

    @Override
    public SceneBatteryDao batteryDao() {
        // The volatile field lets this unlocked check see a DAO built by another thread.
        if (dao == null) {
            synchronized (this) {
                if (dao == null) dao = new SceneBatteryDaoImpl(this);
            }
        }
        return dao;
    }
}
