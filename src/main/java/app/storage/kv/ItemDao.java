/*
 * Runs the kvlite table's reads and writes through Room for KvDao. Three statement adapters are
 * built once, for this database: insert uses INSERT OR REPLACE, update rewrites all six columns of
 * the row found by key and aborts on conflict, and delete removes by key. Each write runs in its
 * own transaction that is marked successful only after its statement ran, so an exception rolls it
 * back; upsert wraps KvDao's own upsert the same way, and findByKey maps at most one row back into
 * a KeyValueRecord.
 */
package app.storage.kv;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/** Room's implementation of [KvDao] over the kvlite table, as KvDatabase_Impl builds it. */
public final class ItemDao extends KvDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<KeyValueRecord> insertAdapter;
    private final EntityDeletionOrUpdateAdapter<KeyValueRecord> updateAdapter;
    private final EntityDeletionOrUpdateAdapter<KeyValueRecord> deleteAdapter;

    public ItemDao(RoomDatabase database) {
        this.database = database;
        insertAdapter = new EntityInsertionAdapter<KeyValueRecord>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `kvlite` (`keys`,`text1`,`int1`,`int2`,`created_at`,`update_at`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement st, KeyValueRecord r) {
                bindRecord(st, r);
            }
        };
        updateAdapter = new EntityDeletionOrUpdateAdapter<KeyValueRecord>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `kvlite` SET `keys` = ?,`text1` = ?,`int1` = ?,`int2` = ?,`created_at` = ?,`update_at` = ? WHERE `keys` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement st, KeyValueRecord r) {
                bindRecord(st, r);
                // Index 7 fills the WHERE clause with the record's own key, so the keys column is
                // set to the value it already has.
                st.bindString(7, r.getKey());
            }
        };
        deleteAdapter = new EntityDeletionOrUpdateAdapter<KeyValueRecord>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `kvlite` WHERE `keys` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement st, KeyValueRecord r) {
                st.bindString(1, r.getKey());
            }
        };
    }

    /**
     * Shared by insert and update so both bind the same six columns in the same order; a null text
     * is bound as SQL NULL, int1 comes from getNumber and int2 from getAmount.
     */
    private static void bindRecord(SupportSQLiteStatement st, KeyValueRecord r) {
        st.bindString(1, r.getKey());
        if (r.getText() == null) st.bindNull(2); else st.bindString(2, r.getText());
        st.bindLong(3, r.getNumber());
        st.bindLong(4, r.getAmount());
        st.bindLong(5, r.getCreatedAt());
        st.bindLong(6, r.getUpdatedAt());
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(KeyValueRecord record) {
        // Room throws here when the call is made inside a suspending transaction, before this
        // blocking transaction begins.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(record);
            database.setTransactionSuccessful();
        } finally {
            // Runs even when the statement threw; without setTransactionSuccessful the transaction
            // is rolled back.
            database.endTransaction();
        }
    }

    @Override
    public void update(KeyValueRecord record) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handle(record);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int delete(KeyValueRecord record) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The number of rows removed, 0 when no row has that key.
            int n = deleteAdapter.handle(record);
            database.setTransactionSuccessful();
            return n;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public KeyValueRecord upsert(KeyValueRecord record) {
        // Whatever super.upsert reads and writes happens inside this one transaction, so its steps
        // commit or roll back together.
        database.beginTransaction();
        try {
            KeyValueRecord result = super.upsert(record);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public KeyValueRecord findByKey(String key) {
        // LIMIT 1 returns at most one row even if several share a key.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM kvlite WHERE keys = ? LIMIT 1", 1);
        query.bindString(1, key);
        database.assertNotSuspendingTransaction();
        Cursor c = DBUtil.query(database, query, false, null);
        try {
            if (!c.moveToFirst()) return null;
            // text1 may be NULL, so it is checked first and kept as null instead of being read as
            // a string.
            int text = CursorUtil.getColumnIndexOrThrow(c, "text1");
            return new KeyValueRecord(
                    c.getString(CursorUtil.getColumnIndexOrThrow(c, "keys")),
                    c.isNull(text) ? null : c.getString(text),
                    c.getInt(CursorUtil.getColumnIndexOrThrow(c, "int1")),
                    c.getLong(CursorUtil.getColumnIndexOrThrow(c, "int2")),
                    c.getLong(CursorUtil.getColumnIndexOrThrow(c, "created_at")),
                    c.getLong(CursorUtil.getColumnIndexOrThrow(c, "update_at")));
        } finally {
            // Closes the cursor and releases the acquired query even when a column lookup threw.
            c.close();
            query.release();
        }
    }
}
