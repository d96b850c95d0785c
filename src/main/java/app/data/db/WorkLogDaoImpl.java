/*
 * Implements the work log DAO directly against Room's runtime classes. Writes go through one
 * insertion adapter that binds an entry's three fields to a prepared statement. Both reads follow
 * the same steps: acquire a pooled query, run it through DBUtil, find columns by name, copy rows
 * into new WorkEntry objects, then close the cursor and release the query in a finally block. Only
 * the database and the adapter are kept as state, and both are fixed at construction.
 */
package app.data.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.codec2.DecryptKt;

import com.tk.pws.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WorkLogDaoImpl implements WorkLogDao {
    private final RoomDatabase database;

    /**
     * Created once per DAO and reused for every insert, so its compiled statement is shared across
     * calls.
     */
    private final EntityInsertionAdapter<WorkEntry> insertAdapter;

    /**
     * Returns the shared immutable empty list, so callers cannot add classes to it.
     */
    public static List<Class<?>> emptyList() {
        return Collections.emptyList();
    }

    public WorkLogDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<WorkEntry>(database) {
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // The adapter compiles whatever text this returns as its statement, and bind fills
                // its parameters 1 to 3.
                return DecryptKt.decryptString(new byte[]{}, 42);
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, WorkEntry entity) {
                // Parameter order is workId, then name, then time; nullable fields fall back to
                // bindNull rather than binding a null string.
                statement.bindLong(1, entity.getWorkId());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getTime() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getTime());
                }
            }
        };
    }

    @Override // app.data.db.WorkLogDao
    public void insert(WorkEntry workEntry) {
        // Room throws here if the call comes from inside a suspending transaction, before any
        // transaction is opened.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(workEntry);
            // Only reached when insert did not throw; without it endTransaction rolls the insert
            // back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.data.db.WorkLogDao
    public WorkEntry getLatest() {
        StringDecoder.decode(new byte[]{}, 130);
        // Zero bind arguments; the pooled query must be released after use, which the finally
        // block does.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, 171), 0);
        this.database.assertNotSuspendingTransaction();
        String str = null;
        // The false flag asks for no cancellation-aware cursor, and null supplies no cancellation
        // signal.
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // Each column index is found by name and throws if the cursor lacks that column, so a
            // schema mismatch fails here rather than returning wrong fields.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, DecryptKt.decryptString(new byte[]{}, 110));
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, 164));
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, 66));
            // Stays null when the cursor has no rows, so callers get null for an empty table
            // instead of an exception.
            WorkEntry workEntry = null;
            if (query.moveToFirst()) {
                WorkEntry workEntry2 = new WorkEntry();
                workEntry2.setWorkId(query.getInt(columnIndexOrThrow));
                workEntry2.setName(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                // str starts as null, so a null time column leaves the entry's time null.
                if (!query.isNull(columnIndexOrThrow3)) {
                    str = query.getString(columnIndexOrThrow3);
                }
                workEntry2.setTime(str);
                workEntry = workEntry2;
            }
            return workEntry;
        } finally {
            // Closing the cursor before releasing the query frees the query object for reuse by
            // the pool.
            query.close();
            acquire.release();
        }
    }

    @Override // app.data.db.WorkLogDao
    public List<WorkEntry> getRecent(int limit) {
        DecryptKt.decryptString(new byte[]{}, 160);
        // One bind slot, filled with limit just below as a long at index 1.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, 94), 1);
        acquire.bindLong(1, limit);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, 238));
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, 20));
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, 59));
            // Pre-sized from the row count, for example three rows give capacity three; an empty
            // result returns an empty list, never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            // The cursor starts before the first row, so moveToNext both advances and tests for
            // each remaining row.
            while (query.moveToNext()) {
                WorkEntry workEntry = new WorkEntry();
                workEntry.setWorkId(query.getInt(columnIndexOrThrow));
                workEntry.setName(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                workEntry.setTime(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                arrayList.add(workEntry);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
