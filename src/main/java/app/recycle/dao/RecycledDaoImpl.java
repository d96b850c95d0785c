/*
 * Implements RecycledDao on top of one RoomDatabase. The constructor creates one insertion adapter
 * and two shared statements, all tied to that database. Each write acquires its statement, binds
 * the arguments, runs it in a transaction and then releases it. Each read acquires a
 * RoomSQLiteQuery, runs it through DBUtil and turns every cursor row into a RecycledFile using
 * five column indexes looked up by name. That mapping is wrapped as LiveData through the
 * invalidation tracker, run directly on the caller's thread in getAllSync, or, for deleteAll, run
 * through CoroutinesRoom.
 */
package app.recycle.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tk.pws.StringDecoder;

import app.recycle.data.model.RecycledFile;
import app.codec2.DecryptKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RecycledDaoImpl implements RecycledDao {
    /**
     * Every statement and query runs against this database. The static getDatabase accessor hands
     * it to the anonymous inner classes.
     */
    private final RoomDatabase __db;
    /**
     * Binds a RecycledFile to placeholders 1 to 5 in this order: fileId, originalPath, size,
     * mimeType, recycledTime. The statement text from createQuery must list its columns in that
     * same order.
     */
    private final EntityInsertionAdapter<RecycledFile> __insertionAdapterOfRecycledFile;
    /**
     * A compiled statement that is reused across calls. Callers pair every acquire with a release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public RecycledDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfRecycledFile = new EntityInsertionAdapter<RecycledFile>(roomDatabase) {
            @Override
            public String createQuery() {
                // The insert SQL comes from StringDecoder. bind below assumes it has exactly five
                // placeholders.
                return StringDecoder.decode(new byte[]{}, 103);
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, RecycledFile recycledFile) {
                supportSQLiteStatement.bindLong(1, recycledFile.getFileId());
                if (recycledFile.getOriginalPath() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, recycledFile.getOriginalPath());
                }
                // size and recycledTime are boxed Longs. Passing a null one to bindLong would
                // unbox it and throw NullPointerException, so null goes through bindNull. For
                // example, a file with size null gets NULL at placeholder 3.
                if (recycledFile.getSize() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindLong(3, recycledFile.getSize());
                }
                if (recycledFile.getMimeType() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, recycledFile.getMimeType());
                }
                if (recycledFile.getRecycledTime() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindLong(5, recycledFile.getRecycledTime());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                StringDecoder.decryptByteArray(new byte[]{}, 135);
                // This string is the statement text that deleteAll runs, with no arguments bound.
                return StringDecoder.decryptByteArray(new byte[]{}, 214);
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                StringDecoder.decode(new byte[]{}, 252);
                // This string is the statement text that deleteById runs, with the id bound at
                // placeholder 1.
                return StringDecoder.decode(new byte[]{}, 232);
            }
        };
    }

    /**
     * Lets the Callable inside deleteAll reach the shared statement.
     */
    public static SharedSQLiteStatement getDeleteAllStatement(RecycledDaoImpl recycledDaoImpl) {
        return recycledDaoImpl.__preparedStmtOfDeleteAll;
    }

    /**
     * Tells Room that this DAO needs no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public static RoomDatabase getDatabase(RecycledDaoImpl recycledDaoImpl) {
        return recycledDaoImpl.__db;
    }

    @Override
    public long insert(RecycledFile recycledFile) {
        // Throws if called from inside a suspending transaction, where this blocking call would
        // not share the coroutine's transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the row id of the inserted or replacing row.
            long insertAndReturnId = this.__insertionAdapterOfRecycledFile.insertAndReturnId(recycledFile);
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            // If setTransactionSuccessful was never reached because the insert threw,
            // endTransaction rolls the insert back.
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteById(long id) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteById.acquire();
        // The id is bound before the transaction opens. An id that matches no row deletes nothing
        // and raises no error.
        statement.bindLong(1, id);
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Release comes after endTransaction inside finally, so the statement goes back for
            // reuse even when the delete throws.
            this.__preparedStmtOfDeleteById.release(statement);
        }
    }

    @Override
    public LiveData<List<RecycledFile>> findByMimeType(String mimeType) {
        StringDecoder.decode(new byte[]{}, 216);
        // Acquires a query with room for one argument, and the argument goes into placeholder 1.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, 101), 1);
        if (mimeType == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, mimeType);
        }
        // createLiveData re-runs the Callable each time the LiveData needs fresh data. Because the
        // same query object is reused on every run, it cannot be released after one run.
        return getDatabase(RecycledDaoImpl.this).getInvalidationTracker().createLiveData(new String[0], false, new Callable<List<RecycledFile>>() {
            @Override
            public void finalize() {
                // The query is released only when the Callable itself is garbage collected.
                query.release();
            }

            @Override
            public List<RecycledFile> call() throws Exception {
                // Every run opens a new cursor, and the finally block closes it even when mapping
                // fails.
                Cursor cursor = DBUtil.query(RecycledDaoImpl.getDatabase(RecycledDaoImpl.this), query, false, null);
                try {
                    // Each column index is resolved by name once per run. getColumnIndexOrThrow
                    // throws IllegalArgumentException if the result lacks that column.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 20));
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decryptByteArray(new byte[]{}, 57));
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 181));
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 193));
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decryptByteArray(new byte[]{}, 15));
                    // The list starts with a capacity equal to the row count, so filling it never
                    // grows the list.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long fileId = cursor.getLong(columnIndexOrThrow);
                        // Each nullable column is checked with isNull first, so SQL NULL becomes
                        // Java null rather than 0 or an empty value. For example, a row with size
                        // NULL and recycledTime 1000 becomes a RecycledFile with size null and
                        // recycledTime 1000L.
                        String originalPath = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                        Long size = cursor.isNull(columnIndexOrThrow3) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow3));
                        String fileMimeType = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                        Long recycledTime = cursor.isNull(columnIndexOrThrow5) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow5));
                        arrayList.add(new RecycledFile(fileId, originalPath, size, fileMimeType, recycledTime));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public LiveData<List<RecycledFile>> getAll() {
        StringDecoder.decryptByteArray(new byte[]{}, 206);
        // Same flow as findByMimeType, except the query takes zero arguments and returns every row
        // unfiltered.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, 202), 0);
        return this.__db.getInvalidationTracker().createLiveData(new String[0], false, new Callable<List<RecycledFile>>() {
            @Override
            public void finalize() {
                query.release();
            }

            @Override
            public List<RecycledFile> call() throws Exception {
                Cursor cursor = DBUtil.query(RecycledDaoImpl.getDatabase(RecycledDaoImpl.this), query, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 116));
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decryptByteArray(new byte[]{}, 0));
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 225));
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 172));
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 50));
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long fileId = cursor.getLong(columnIndexOrThrow);
                        String originalPath = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                        Long size = cursor.isNull(columnIndexOrThrow3) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow3));
                        String fileMimeType = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                        Long recycledTime = cursor.isNull(columnIndexOrThrow5) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow5));
                        arrayList.add(new RecycledFile(fileId, originalPath, size, fileMimeType, recycledTime));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        // The true flag makes Room run the Callable on its transaction dispatcher. The result is
        // either Unit or the coroutine suspension marker.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Follows the same acquire, transaction, release order as deleteById, but reaches
                // the fields through the static accessors because it runs inside an anonymous
                // class.
                SupportSQLiteStatement statement = RecycledDaoImpl.getDeleteAllStatement(RecycledDaoImpl.this).acquire();
                RecycledDaoImpl.getDatabase(RecycledDaoImpl.this).beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    RecycledDaoImpl.getDatabase(RecycledDaoImpl.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RecycledDaoImpl.getDatabase(RecycledDaoImpl.this).endTransaction();
                    // Releases the statement after endTransaction, so it is returned even if the
                    // delete throws.
                    RecycledDaoImpl.getDeleteAllStatement(RecycledDaoImpl.this).release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public List<RecycledFile> getAllSync() {
        StringDecoder.decryptByteArray(new byte[]{}, 137);
        // The query takes zero arguments. Unlike the LiveData reads, it runs once on the calling
        // thread, so it must not be called on the main thread.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decryptByteArray(new byte[]{}, 194), 0);
        // Throws if called from inside a suspending transaction, before any cursor is opened.
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decryptByteArray(new byte[]{}, 50));
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decryptByteArray(new byte[]{}, 17));
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decryptByteArray(new byte[]{}, 154));
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 178));
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decryptByteArray(new byte[]{}, 207));
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long fileId = cursor.getLong(columnIndexOrThrow);
                String originalPath = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                Long size = cursor.isNull(columnIndexOrThrow3) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow3));
                String fileMimeType = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                Long recycledTime = cursor.isNull(columnIndexOrThrow5) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow5));
                arrayList.add(new RecycledFile(fileId, originalPath, size, fileMimeType, recycledTime));
            }
            return arrayList;
        } finally {
            cursor.close();
            // This query is used only once, so it goes back to Room's pool right after the cursor
            // closes instead of waiting for a finalizer.
            query.release();
        }
    }
}
