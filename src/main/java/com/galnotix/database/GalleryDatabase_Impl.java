/*
 * Room database implementation for recycled_table at schema version 1: TableDelegate creates,
 * drops and clears it, onOpen gives Room the database and starts invalidation tracking on that one
 * table, and galleryDao creates its DAO once under double-checked locking.
 */
package com.galnotix.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import app.recycle.dao.RecycledDao;
import app.recycle.dao.RecycledDaoImpl;

/** Room's implementation of GalleryDatabase: the recycle bin's recycled_table of RecycledFile. */
public final class GalleryDatabase_Impl extends GalleryDatabase {
    private volatile RecycledDao dao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // _id is the primary key; every other column may hold null.
        return new TableDelegate(1, new String[]{"recycled_table"},
                "CREATE TABLE IF NOT EXISTS `recycled_table` (`_id` INTEGER NOT NULL, `originalPath` TEXT, "
                        + "`size` INTEGER, `mimeType` TEXT, `recycledTime` INTEGER, PRIMARY KEY(`_id`))") {
            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }.open(configuration);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "recycled_table");
    }

    @Override
    public void clearAllTables() {
        // Deletes the rows but keeps the table, in one transaction off the main thread.
        TableDelegate.clear(this, "recycled_table");
    }

    @Override
    public RecycledDao galleryDao() {
        if (dao == null) {
            synchronized (this) {
                if (dao == null) dao = new RecycledDaoImpl(this);
            }
        }
        return dao;
    }
}
