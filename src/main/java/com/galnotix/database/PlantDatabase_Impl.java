/*
 * Room implementation of PlantDatabase over the common_plant table at schema version 1, with its
 * DAO written inline. TableDelegate creates, drops and clears the table, onOpen gives Room the
 * database and starts invalidation tracking, and getPlantDao builds one PlantDao on its first
 * call. PlantDao's one query reads every row, ordered by id, into PlantEntity objects.
 */
package com.galnotix.database;

import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.data.dao.CommonPlantDao;
import app.layout.binding.PlantEntity;

/** Room's implementation of PlantDatabase: the common_plant table of PlantEntity. */
public final class PlantDatabase_Impl extends PlantDatabase {
    private volatile CommonPlantDao plantDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        return new TableDelegate(1, new String[]{"common_plant"},
                "CREATE TABLE IF NOT EXISTS `common_plant` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`name` TEXT NOT NULL, `icon` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `link` TEXT NOT NULL)") {
            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }.open(configuration);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "common_plant");
    }

    @Override
    public void clearAllTables() {
        TableDelegate.clear(this, "common_plant");
    }

    @Override
    public CommonPlantDao getPlantDao() {
        if (plantDao == null) {
            synchronized (this) {
                if (plantDao == null) plantDao = new PlantDao(this);
            }
        }
        return plantDao;
    }

    /**
     * Keeps only the RoomDatabase it runs its query through.
     */
    private static final class PlantDao implements CommonPlantDao {
        private final RoomDatabase database;

        PlantDao(RoomDatabase database) {
            this.database = database;
        }

        @Override
        public List<PlantEntity> getCommonPlants() {
            // Takes a pooled query object with zero bound arguments; it must be released after
            // use, which the finally block does.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM common_plant ORDER BY id", 0);
            // Throws if this thread is inside a suspending transaction, where this blocking query
            // may not run.
            database.assertNotSuspendingTransaction();
            // Runs the query with no cancellation signal and without copying the cursor.
            Cursor c = DBUtil.query(database, query, false, null);
            try {
                // Indexes are looked up by column name, so the table's column order does not
                // matter, and a missing column throws.
                int id = CursorUtil.getColumnIndexOrThrow(c, "id");
                int name = CursorUtil.getColumnIndexOrThrow(c, "name");
                int icon = CursorUtil.getColumnIndexOrThrow(c, "icon");
                int subtitle = CursorUtil.getColumnIndexOrThrow(c, "subtitle");
                int link = CursorUtil.getColumnIndexOrThrow(c, "link");
                // Sized by the row count so the list does not grow while filling; an empty table
                // gives an empty list.
                List<PlantEntity> result = new ArrayList<>(c.getCount());
                while (c.moveToNext()) {
                    result.add(new PlantEntity(c.getInt(id), c.getString(name), c.getString(icon),
                            c.getString(subtitle), c.getString(link)));
                }
                return result;
            } finally {
                // Runs on success and on exception alike, so the cursor is closed and the query
                // returned to Room's pool either way.
                c.close();
                query.release();
            }
        }
    }
}
