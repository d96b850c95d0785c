/*
 * Writes AdEntity rows into a Room database and reads single integers back from it through
 * parameterised SQL. Inserts go through an EntityInsertionAdapter, whose bind step fills eight
 * positional columns from the entity, and each insert runs inside its own transaction. Every query
 * method follows one pattern. It builds the SQL text, adding one placeholder per element where a
 * list is passed, and acquires a pooled RoomSQLiteQuery sized to the argument count. It binds
 * sinceMs first, then the list values, then any minEcpm, and the event name last. It runs the
 * query and returns column 0 of the first row, or 0 when no row comes back. The RoomDatabase
 * passed to the constructor is the only shared state; each query acquires and releases its own
 * statement object.
 */
package app.valderia.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.codec2.DecryptKt;

import com.tk.pws.StringDecoder;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ItemDaoImpl implements AdpreDao {
    /**
     * Every query and insert in this class goes through this one database, so the transaction and
     * thread checks below all apply to it.
     */
    private final RoomDatabase database;
    /**
     * Built once in the constructor and reused by each insert call, so the insert SQL comes from
     * createQuery rather than being rebuilt per row.
     */
    private final EntityInsertionAdapter<AdEntity> insertionAdapter;

    public ItemDaoImpl(RoomDatabase database) {
        this.database = database;
        // The anonymous adapter couples the insert statement text with the order in which entity
        // fields are bound; both must agree column for column.
        this.insertionAdapter = new EntityInsertionAdapter<AdEntity>(database) {
            @Override
            public String createQuery() {
                // The text returned here must contain eight placeholders, because bind below fills
                // positions 1 through 8.
                return StringDecoder.decode(new byte[]{}, 218);
            }

            // Fills the statement positionally: id at 1, then event name, adt, raw adt and space
            // id at 2 to 5, ecpm at 6, aid at 7 and creation time at 8. Each string field that is
            // null is bound as SQL NULL instead of being passed to bindString.
            @Override
            public void bind(SupportSQLiteStatement statement, AdEntity entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getEvName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getEvName());
                }
                if (entity.getAdt() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getAdt());
                }
                if (entity.getAdtRaw() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getAdtRaw());
                }
                if (entity.getSpaceId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getSpaceId());
                }
                // Ecpm has no null branch and goes in as a long, like the id at 1 and the creation
                // time at 8.
                statement.bindLong(6, entity.getEcpm());
                if (entity.getAid() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getAid());
                }
                statement.bindLong(8, entity.getCreatedAt());
            }
        };
    }

    /**
     * Returns the shared immutable empty list from Collections, so callers cannot add to it.
     */
    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }

    /**
     * Wraps the single-row insert in an explicit transaction. If the adapter throws,
     * setTransactionSuccessful is skipped, and endTransaction then rolls the write back instead of
     * committing it.
     */
    @Override
    public void insert(AdEntity entity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The adapter compiles the statement from createQuery, calls bind with this entity and
            // then executes the insert.
            this.insertionAdapter.insert(entity);
            this.database.setTransactionSuccessful();
        } finally {
            // This must run on every path, or the transaction begun above would stay open on this
            // connection.
            this.database.endTransaction();
        }
    }

    /**
     * Placeholder layout: sinceMs at 1, one slot per adts element from 2, and the event name at
     * the last index. Two adts give 1 + 2 + 1 = 4 arguments, with the event name at 4.
     */
    @Override
    public int sumEcpmByAdt(long sinceMs, String eventName, List<String> adts) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append(StringDecoder.decode(new byte[]{}, 20));
        builder.append(DecryptKt.decryptString(new byte[]{}, 243));
        builder.append(StringDecoder.decode(new byte[]{}, 106));
        int inSize = adts.size();
        // Adds one placeholder per list element, so the IN-list length matches adts exactly. With
        // an empty list nothing is added, and the event name then sits at index 2.
        StringUtil.appendPlaceholders(builder, inSize);
        builder.append(StringDecoder.decode(new byte[]{}, 146));
        builder.append(StringDecoder.decode(new byte[]{117}, 189));
        String sql = builder.toString();

        // The argument count must equal the number of placeholders in the finished text, since
        // bindings beyond it have no slot. A null adts list has already thrown a
        // NullPointerException at size().
        int argCount = 1 + inSize + 1;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, argCount);

        query.bindLong(1, sinceMs);
        int argIndex = 2;
        // Binding walks the list in iteration order from index 2, so element k of adts lands at
        // index 2 + k. A null element becomes SQL NULL rather than an exception.
        for (String value : adts) {
            if (value == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, value);
            }
            argIndex++;
        }
        // The event name is always bound last, at argCount, so the assembled text must place its
        // placeholder after every list placeholder.
        if (eventName == null) {
            query.bindNull(argCount);
        } else {
            query.bindString(argCount, eventName);
        }

        // Room checks this before running a blocking query, so the call fails instead of running
        // inside a coroutine-based transaction.
        database.assertNotSuspendingTransaction();
        // Null is passed as the cancellation signal, so this query cannot be cancelled from
        // outside once started.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Only the first column of the first row is read. An empty result gives 0, so callers
            // cannot tell zero matches from no rows.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            // The cursor is closed before the query is released back to Room's pool, on both
            // normal and exceptional exit; the query object must not be used after release.
            cursor.close();
            query.release();
        }
    }

    /**
     * Here minEcpm sits between the list and the event name. With three space ids, argCount = 1 +
     * 3 + 1 + 1 = 6: sinceMs at 1, ids at 2 to 4, minEcpm at 5 and the event name at 6.
     */
    @Override
    public int countBySpaceAndMinEcpm(long sinceMs, String eventName, List<String> spaceIds, int minEcpm) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append(DecryptKt.decryptString(new byte[]{}, 255));
        builder.append(DecryptKt.decryptString(new byte[]{}, 20));
        builder.append(DecryptKt.decryptString(new byte[]{}, 66));
        int inSize = spaceIds.size();
        StringUtil.appendPlaceholders(builder, inSize);
        builder.append(StringDecoder.decode(new byte[]{}, 64));
        builder.append(StringDecoder.decode(new byte[]{15}, 214));
        builder.append(StringDecoder.decode(new byte[]{}, 182));
        builder.append(DecryptKt.decryptString(new byte[]{}, 124));
        String sql = builder.toString();

        int argCount = 1 + inSize + 1 + 1;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, argCount);

        query.bindLong(1, sinceMs);
        int argIndex = 2;
        for (String spaceId : spaceIds) {
            if (spaceId == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, spaceId);
            }
            argIndex++;
        }
        // inSize + 2 is the first index after the last list slot, which is why minEcpm has to be
        // bound at this position.
        query.bindLong(inSize + 2, minEcpm);
        if (eventName == null) {
            query.bindNull(argCount);
        } else {
            query.bindString(argCount, eventName);
        }

        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * The SQL is a fixed string with exactly two parameters: sinceMs at 1 and the event name at 2.
     * No list placeholders are involved.
     */
    @Override
    public int countByEvent(long sinceMs, String eventName) {
        // decoded value is not used
        DecryptKt.decryptString(new byte[]{}, 210);
        String sql = DecryptKt.decryptString(new byte[]{}, 194);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 2);
        query.bindLong(1, sinceMs);
        if (eventName == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, eventName);
        }

        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Same two-parameter layout as countByEvent: sinceMs at 1 and the event name at 2. Only the
     * SQL text differs.
     */
    @Override
    public int sumEcpmByEvent(long sinceMs, String eventName) {
        // decoded value is not used
        DecryptKt.decryptString(new byte[]{}, 6);
        String sql = StringDecoder.decode(new byte[]{}, 186);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 2);
        query.bindLong(1, sinceMs);
        if (eventName == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, eventName);
        }

        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Same layout as countBySpaceAndMinEcpm, with adts as the list. With two adts, minEcpm is at 4
     * and the event name at 5.
     */
    @Override
    public int countByAdtAndMinEcpm(long sinceMs, String eventName, List<String> adts, int minEcpm) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append(DecryptKt.decryptString(new byte[]{}, 164));
        builder.append(DecryptKt.decryptString(new byte[]{}, 244));
        builder.append(StringDecoder.decode(new byte[]{}, 130));
        int inSize = adts.size();
        StringUtil.appendPlaceholders(builder, inSize);
        builder.append(DecryptKt.decryptString(new byte[]{}, 15));
        builder.append(DecryptKt.decryptString(new byte[]{}, 244));
        builder.append(DecryptKt.decryptString(new byte[]{}, 133));
        builder.append(StringDecoder.decode(new byte[]{-67}, 193));
        String sql = builder.toString();

        int argCount = 1 + inSize + 1 + 1;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, argCount);

        query.bindLong(1, sinceMs);
        int argIndex = 2;
        for (String value : adts) {
            if (value == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, value);
            }
            argIndex++;
        }
        query.bindLong(inSize + 2, minEcpm);
        if (eventName == null) {
            query.bindNull(argCount);
        } else {
            query.bindString(argCount, eventName);
        }

        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Single-list layout over space ids: sinceMs at 1, ids from 2, and the event name at 1 +
     * inSize + 1.
     */
    @Override
    public int countBySpace(long sinceMs, String eventName, List<String> spaceIds) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append(StringDecoder.decode(new byte[]{}, 24));
        builder.append(DecryptKt.decryptString(new byte[]{}, 109));
        builder.append(StringDecoder.decode(new byte[]{}, 225));
        int inSize = spaceIds.size();
        StringUtil.appendPlaceholders(builder, inSize);
        builder.append(StringDecoder.decode(new byte[]{}, 110));
        builder.append(DecryptKt.decryptString(new byte[]{}, 24));
        String sql = builder.toString();

        int argCount = 1 + inSize + 1;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, argCount);

        query.bindLong(1, sinceMs);
        int argIndex = 2;
        for (String spaceId : spaceIds) {
            if (spaceId == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, spaceId);
            }
            argIndex++;
        }
        if (eventName == null) {
            query.bindNull(argCount);
        } else {
            query.bindString(argCount, eventName);
        }

        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Two IN-lists are appended in order, adts first and then space ids, and the bindings follow
     * that order. With two adts and three ids, argCount is 7: adts at 2 and 3, ids at 4 to 6, and
     * the event name at 7.
     */
    @Override
    public int countByAdtAndSpace(long sinceMs, String eventName, List<String> adts, List<String> spaceIds) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append(DecryptKt.decryptString(new byte[]{}, 175));
        builder.append(StringDecoder.decode(new byte[]{49}, 151));
        builder.append(DecryptKt.decryptString(new byte[]{}, 236));
        int adtSize = adts.size();
        StringUtil.appendPlaceholders(builder, adtSize);
        builder.append(DecryptKt.decryptString(new byte[]{}, 73));
        int spaceSize = spaceIds.size();
        StringUtil.appendPlaceholders(builder, spaceSize);
        builder.append(DecryptKt.decryptString(new byte[]{}, 240));
        builder.append(DecryptKt.decryptString(new byte[]{}, 205));
        String sql = builder.toString();

        int argCount = 1 + adtSize + spaceSize + 1;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, argCount);

        query.bindLong(1, sinceMs);
        int argIndex = 2;
        for (String value : adts) {
            if (value == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, value);
            }
            argIndex++;
        }
        // The space ids start right after the last adt slot. Binding them from 2 would overwrite
        // the adt values.
        int spaceIndex = 2 + adtSize;
        for (String spaceId : spaceIds) {
            if (spaceId == null) {
                query.bindNull(spaceIndex);
            } else {
                query.bindString(spaceIndex, spaceId);
            }
            spaceIndex++;
        }
        if (eventName == null) {
            query.bindNull(argCount);
        } else {
            query.bindString(argCount, eventName);
        }

        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Same layout as sumEcpmByAdt, with sinceMs at 1, adts from 2 and the event name last. Only
     * the SQL text differs.
     */
    @Override
    public int countByAdt(long sinceMs, String eventName, List<String> adts) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append(DecryptKt.decryptString(new byte[]{}, 6));
        builder.append(StringDecoder.decode(new byte[]{-65}, 132));
        builder.append(DecryptKt.decryptString(new byte[]{}, 200));
        int inSize = adts.size();
        StringUtil.appendPlaceholders(builder, inSize);
        builder.append(StringDecoder.decode(new byte[]{}, 16));
        builder.append(StringDecoder.decode(new byte[]{}, 181));
        String sql = builder.toString();

        int argCount = 1 + inSize + 1;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, argCount);

        query.bindLong(1, sinceMs);
        int argIndex = 2;
        for (String value : adts) {
            if (value == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, value);
            }
            argIndex++;
        }
        if (eventName == null) {
            query.bindNull(argCount);
        } else {
            query.bindString(argCount, eventName);
        }

        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Fixed SQL with three parameters in the order sinceMs, minEcpm and event name. Unlike the
     * list variants, minEcpm here is always at index 2.
     */
    @Override
    public int countByMinEcpm(long sinceMs, String eventName, int minEcpm) {
        // decoded value is not used
        DecryptKt.decryptString(new byte[]{}, 140);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, 60), 3);

        query.bindLong(1, sinceMs);
        query.bindLong(2, minEcpm);
        if (eventName == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, eventName);
        }

        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Same two-list layout as countByAdtAndSpace. The adts placeholders come before the space
     * placeholders, and the event name is at 1 + adtSize + spaceSize + 1.
     */
    @Override
    public int sumEcpmByAdtAndSpace(long sinceMs, String eventName, List<String> adts, List<String> spaceIds) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append(StringDecoder.decode(new byte[]{}, 73));
        builder.append(DecryptKt.decryptString(new byte[]{}, 216));
        builder.append(StringDecoder.decode(new byte[]{}, 239));
        int adtSize = adts.size();
        StringUtil.appendPlaceholders(builder, adtSize);
        builder.append(StringDecoder.decode(new byte[]{}, 166));
        int spaceSize = spaceIds.size();
        StringUtil.appendPlaceholders(builder, spaceSize);
        builder.append(DecryptKt.decryptString(new byte[]{}, 168));
        builder.append(StringDecoder.decode(new byte[]{-81}, 146));
        String sql = builder.toString();

        int argCount = 1 + adtSize + spaceSize + 1;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, argCount);

        query.bindLong(1, sinceMs);
        int argIndex = 2;
        for (String value : adts) {
            if (value == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, value);
            }
            argIndex++;
        }
        int spaceIndex = 2 + adtSize;
        for (String spaceId : spaceIds) {
            if (spaceId == null) {
                query.bindNull(spaceIndex);
            } else {
                query.bindString(spaceIndex, spaceId);
            }
            spaceIndex++;
        }
        if (eventName == null) {
            query.bindNull(argCount);
        } else {
            query.bindString(argCount, eventName);
        }

        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * The widest layout in the file. With two adts and three ids, argCount = 1 + 2 + 3 + 1 + 1 =
     * 8: adts at 2 and 3, ids at 4 to 6, minEcpm at 7 and the event name at 8.
     */
    @Override
    public int countByAdtSpaceAndMinEcpm(long sinceMs, String eventName, List<String> adts, List<String> spaceIds, int minEcpm) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append(DecryptKt.decryptString(new byte[]{}, 102));
        builder.append(DecryptKt.decryptString(new byte[]{}, 85));
        builder.append(StringDecoder.decode(new byte[]{}, 64));
        int adtSize = adts.size();
        StringUtil.appendPlaceholders(builder, adtSize);
        builder.append(StringDecoder.decode(new byte[]{}, 110));
        int spaceSize = spaceIds.size();
        StringUtil.appendPlaceholders(builder, spaceSize);
        builder.append(StringDecoder.decode(new byte[]{}, 74));
        builder.append(DecryptKt.decryptString(new byte[]{}, 6));
        builder.append(StringDecoder.decode(new byte[]{}, 40));
        builder.append(StringDecoder.decode(new byte[]{-113}, 6));
        String sql = builder.toString();

        int argCount = 1 + adtSize + spaceSize + 1 + 1;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, argCount);

        query.bindLong(1, sinceMs);
        int argIndex = 2;
        for (String value : adts) {
            if (value == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, value);
            }
            argIndex++;
        }
        int spaceIndex = adtSize + 2;
        // Binds in the same order as the for-each loops elsewhere, so space id k lands at adtSize
        // + 2 + k.
        Iterator<String> iterator = spaceIds.iterator();
        while (iterator.hasNext()) {
            String spaceId = iterator.next();
            if (spaceId == null) {
                query.bindNull(spaceIndex);
            } else {
                query.bindString(spaceIndex, spaceId);
            }
            spaceIndex++;
        }
        // adtSize + 2 + spaceSize is one past the last space slot. That is the same as argCount -
        // 1, which keeps minEcpm just before the event name.
        query.bindLong(adtSize + 2 + spaceSize, minEcpm);
        if (eventName == null) {
            query.bindNull(argCount);
        } else {
            query.bindString(argCount, eventName);
        }

        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Single-list layout over space ids: sinceMs at 1, ids from 2 and the event name last. An
     * empty result gives 0, as in every query method here.
     */
    @Override
    public int sumEcpmBySpace(long sinceMs, String eventName, List<String> spaceIds) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append(DecryptKt.decryptString(new byte[]{}, 66));
        builder.append(StringDecoder.decode(new byte[]{-31}, 79));
        builder.append(DecryptKt.decryptString(new byte[]{}, 177));
        int inSize = spaceIds.size();
        StringUtil.appendPlaceholders(builder, inSize);
        builder.append(StringDecoder.decode(new byte[]{}, 200));
        builder.append(StringDecoder.decode(new byte[]{}, 55));
        String sql = builder.toString();

        int argCount = 1 + inSize + 1;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, argCount);

        query.bindLong(1, sinceMs);
        int argIndex = 2;
        for (String spaceId : spaceIds) {
            if (spaceId == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, spaceId);
            }
            argIndex++;
        }
        if (eventName == null) {
            query.bindNull(argCount);
        } else {
            query.bindString(argCount, eventName);
        }

        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
