/*
 * Stores and reads KvEntry rows through Room. Each write method opens a transaction on the shared
 * RoomDatabase, runs one of three statement adapters built in the constructor, marks the
 * transaction successful and ends it in a finally block. The insert and update adapters bind six
 * entry fields in the same order, and the delete adapter binds only the key. Both read methods
 * acquire a pooled RoomSQLiteQuery, run it through DBUtil.query, and close the cursor and release
 * the statement in a finally block. upsert and upsertAll run the KvDao base versions inside a
 * transaction of their own.
 */
package app.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tk.pws.StringDecoder;

import java.util.Collections;
import java.util.List;

import app.codec2.DecryptKt;

@SuppressWarnings("unchecked")
public final class RecordDao extends KvDao {
    /**
     * Every method uses this one database for its transactions, queries and statement adapters.
     */
    private final RoomDatabase database;

    /**
     * This adapter binds an entry's key, text, flag, longValue, createdAt and updatedAt to
     * positions 1 to 6.
     */
    private final EntityInsertionAdapter<KvEntry> insertAdapter;

    /**
     * This adapter binds the same six positions as the insert adapter, then binds the key again at
     * position 7.
     */
    private final EntityDeletionOrUpdateAdapter<KvEntry> updateAdapter;

    /**
     * This adapter binds only the key, at position 1.
     */
    private final EntityDeletionOrUpdateAdapter<KvEntry> deleteAdapter;

    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }

    /**
     * Static entry points into the private superSaveAll and superSave wrappers, so that upsertAll
     * and upsert run the KvDao base logic.
     */
    public static List callSuperSaveAll(RecordDao dao, List list) {
        return dao.superSaveAll(list);
    }

    public static KvEntry callSuperSave(RecordDao dao, KvEntry adTask) {
        return dao.superSave(adTask);
    }

    /**
     * If the adapter throws, setTransactionSuccessful is skipped, so endTransaction rolls the
     * write back.
     */
    @Override
    public void insert(final KvEntry adTask) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            insertAdapter.insert(adTask);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * The whole list is written in one transaction, so a failure on any element rolls back all of
     * them.
     */
    @Override
    public void insertAll(final List<KvEntry> adTaskList) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            insertAdapter.insert(adTaskList);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }


    /**
     * Returns the number of rows the delete statement affected, so an entry whose key matches no
     * row gives 0.
     */
    @Override
    public int delete(final KvEntry adTask) {
        int total = 0;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            total += deleteAdapter.handle(adTask);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return total;
    }

    /**
     * handleMultiple runs the update once per entry and sums the affected rows. For example, three
     * entries of which two match stored keys return 2.
     */
    @Override
    public int updateAll(final List<KvEntry> adTaskList) {
        int total = 0;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            total += updateAdapter.handleMultiple(adTaskList);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return total;
    }

    /**
     * Everything the base upsertAll does runs in one transaction here, so it commits or rolls back
     * as a unit. Unlike insert and update, this method does not call
     * assertNotSuspendingTransaction first.
     */
    @Override
    public List<KvEntry> upsertAll(final List<KvEntry> adTaskList) {
        this.database.beginTransaction();
        List result;
        try {
            result = callSuperSaveAll(this, adTaskList);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return result;
    }

    /**
     * The count of affected rows from handle is discarded, so a missing row is not reported to the
     * caller.
     */
    @Override
    public void update(final KvEntry adTask) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            updateAdapter.handle(adTask);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Same transaction wrapping as upsertAll, for a single entry. The method returns whatever the
     * base upsert returns.
     */
    @Override
    public KvEntry upsert(final KvEntry adTask) {
        this.database.beginTransaction();
        KvEntry result;
        try {
            result = callSuperSave(this, adTask);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return result;
    }

    /**
     * Room adapters compile their statement lazily from createQuery, so the three adapters built
     * here can be created before any query runs.
     */
    public RecordDao(final RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new EntityInsertionAdapter<KvEntry>(__db) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(new byte[]{}, 145);
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final KvEntry adTask) {
                // A null key or text is bound as SQL NULL, because bindString does not accept
                // null. The numeric fields are primitives and are bound directly.
                if (adTask.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, adTask.getKey());
                }
                if (adTask.getText() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, adTask.getText());
                }
                statement.bindLong(3, adTask.getFlag());
                statement.bindLong(4, adTask.getLongValue());
                statement.bindLong(5, adTask.getCreatedAt());
                statement.bindLong(6, adTask.getUpdatedAt());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<KvEntry>(__db) {
            @Override
            public String createQuery() {
                return DecryptKt.decryptString(new byte[]{}, 105);
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final KvEntry adTask) {
                if (adTask.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, adTask.getKey());
                }
                if (adTask.getText() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, adTask.getText());
                }
                statement.bindLong(3, adTask.getFlag());
                statement.bindLong(4, adTask.getLongValue());
                statement.bindLong(5, adTask.getCreatedAt());
                statement.bindLong(6, adTask.getUpdatedAt());
                // The key is bound a second time as the last argument, after the six column
                // values.
                if (adTask.getKey() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, adTask.getKey());
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<KvEntry>(__db) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(new byte[]{}, 136);
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final KvEntry adTask) {
                if (adTask.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, adTask.getKey());
                }
            }
        };
    }


    /**
     * Returns the first row the query yields as a KvEntry, or null when the query yields no row.
     */
    @Override
    public KvEntry findByKey(final String adTaskKey) {
        DecryptKt.decryptString(new byte[]{}, 106);
        final String _sql = DecryptKt.decryptString(new byte[]{}, 254);
        // The second argument is the number of arguments the query takes. Here there is one, the
        // key, bound at index 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (adTaskKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, adTaskKey);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Columns are found by name, so their order in the result does not matter.
            // getColumnIndexOrThrow fails if any named column is missing.
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 243));
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, DecryptKt.decryptString(new byte[]{}, 38));
            final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, DecryptKt.decryptString(new byte[]{}, 125));
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, DecryptKt.decryptString(new byte[]{}, 180));
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 244));
            final int _cursorIndexOfLongValue = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 43));
            final KvEntry _result;
            if (_cursor.moveToFirst()) {
                final String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                }
                final String _tmpText;
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null;
                } else {
                    _tmpText = _cursor.getString(_cursorIndexOfText);
                }
                final int _tmpFlag;
                _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                final long _tmpLongValue;
                _tmpLongValue = _cursor.getLong(_cursorIndexOfLongValue);
                // The KvEntry constructor takes longValue before the two timestamps, which differs
                // from the order the columns are read above.
                _result = new KvEntry(_tmpKey, _tmpText, _tmpFlag, _tmpLongValue, _tmpCreatedAt, _tmpUpdatedAt);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled statement released, even when reading a row
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int count() {
        StringDecoder.decode(new byte[]{}, 117);
        final String _sql = StringDecoder.decode(new byte[]{}, 42);
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // gives the static helpers access to the base implementation
    private List superSaveAll(List list) {
        return super.upsertAll(list);
    }

    private KvEntry superSave(KvEntry adTask) {
        return super.upsert(adTask);
    }
}
