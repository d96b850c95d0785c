/*
 * Room implementation of KeyValueDatabase over the kvlite table at schema version 2: TableDelegate
 * creates, drops and clears the table, onOpen hands Room the database and starts invalidation
 * tracking, and kvDao returns one RecordDao built on its first call.
 */
package com.galnotix.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import app.db.KvDao;
import app.db.RecordDao;

/** Room's implementation of KeyValueDatabase: the kvlite table of app.db.KvEntry. */
public final class KeyValueDatabase_Impl extends KeyValueDatabase {
    private volatile KvDao kvDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // keys is the text primary key, so each key holds at most one row; the int and time
        // columns default to 0 when an insert omits them.
        return new TableDelegate(2, new String[]{"kvlite"},
                "CREATE TABLE IF NOT EXISTS `kvlite` (`keys` TEXT NOT NULL, `text1` TEXT DEFAULT '', "
                        + "`int1` INTEGER NOT NULL DEFAULT 0, `int2` INTEGER NOT NULL DEFAULT 0, "
                        + "`created_at` INTEGER NOT NULL DEFAULT 0, `update_at` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`keys`))") {
            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }.open(configuration);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "kvlite");
    }

    @Override
    public void clearAllTables() {
        TableDelegate.clear(this, "kvlite");
    }

    @Override
    public KvDao kvDao() {
        // Double-checked: once set, the volatile field is read without the lock, and it is
        // rechecked inside the lock so racing threads build only one DAO.
        if (kvDao == null) {
            synchronized (this) {
                if (kvDao == null) kvDao = new RecordDao(this);
            }
        }
        return kvDao;
    }
}
