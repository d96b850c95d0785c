/*
 * Implements UserDao on top of a Room database: one insertion adapter writes UserEntity rows, two
 * update-style adapters write PropsSnapshot and UserInfo2 values, and two query methods read a
 * single UserEntity back through a cursor. Each write method runs its adapter inside its own
 * transaction and commits only if the adapter call returns without throwing. SQL text and column
 * names are not literals; each is produced at call time by DecryptKt.decryptString or
 * StringDecoder.decodeString. Every method first asserts it is not inside a suspending
 * transaction, so Room throws if one is called from such a context.
 */
package app.cache.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.codec2.DecryptKt;
import com.tk.pws.StringDecoder;

import java.util.Collections;
import java.util.List;

public final class CacheDaoImpl implements UserDao {
    /**
     * Shared by the three adapters and by every query and transaction in this class.
     */
    private final RoomDatabase __db;
    /**
     * Used only by updateUserLogout; its handle call runs the statement once for the given value.
     */
    private final EntityDeletionOrUpdateAdapter<UserInfo2> __deletionAdapterOfUserInfo2;
    private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;
    private final EntityDeletionOrUpdateAdapter<PropsSnapshot> __updateAdapterOfPropsSnapshot;

    public CacheDaoImpl(RoomDatabase database) {
        this.__db = database;
        // Binds six positions in a fixed order: rowId, userId, props, createdAt, updatedAt,
        // logoutAt; the statement text from createQuery must use the same order.
        this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(database) {
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                return DecryptKt.decryptString(new byte[]{}, 169);
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, UserEntity value) {
                statement.bindLong(1, value.getRowId());
                // Null strings are bound as SQL NULL, since bindString does not accept null.
                if (value.getUserId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getUserId());
                }
                if (value.getProps() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getProps());
                }
                // The timestamps are primitive longs, so they are always bound as values and never
                // as NULL.
                statement.bindLong(4, value.getCreatedAt());
                statement.bindLong(5, value.getUpdatedAt());
                statement.bindLong(6, value.getLogoutAt());
            }
        };
        // Binds the version at both position 1 and position 4, with userId or NULL at 2 and
        // updatedAt at 3, so positions 1 and 4 always carry the same number.
        this.__deletionAdapterOfUserInfo2 = new EntityDeletionOrUpdateAdapter<UserInfo2>(database) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public String createQuery() {
                return DecryptKt.decryptString(new byte[]{}, 63);
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement statement, UserInfo2 value) {
                statement.bindLong(1, value.getVersion());
                if (value.getUserId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getUserId());
                }
                statement.bindLong(3, value.getUpdatedAt());
                statement.bindLong(4, value.getVersion());
            }
        };
        // Same shape as the UserInfo2 adapter: version at positions 1 and 4, props or NULL at 2,
        // updatedAt at 3.
        this.__updateAdapterOfPropsSnapshot = new EntityDeletionOrUpdateAdapter<PropsSnapshot>(database) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public String createQuery() {
                return DecryptKt.decryptString(new byte[]{}, 182);
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement statement, PropsSnapshot value) {
                statement.bindLong(1, value.getVersion());
                if (value.getProps() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getProps());
                }
                statement.bindLong(3, value.getUpdatedAt());
                statement.bindLong(4, value.getVersion());
            }
        };
    }

    /**
     * No type converters are listed, since every bound or read field is a long, int or string.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // app.cache.dao.UserDao
    public void insert(UserEntity userEntity) {
        // The begin, try, finally sequence makes endTransaction run even when insert throws;
        // without setTransactionSuccessful the insert is rolled back.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfUserEntity.insert(userEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // app.cache.dao.UserDao
    public UserEntity findById(int userId) {
        DecryptKt.decryptString(new byte[]{}, 97);
        // Acquires a pooled query with one argument slot, which receives userId; the finally block
        // returns it to the pool, so it must not be used after this method returns.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(DecryptKt.decryptString(new byte[]{}, 10), 1);
        _statement.bindLong(1, userId);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Each column index is looked up by name; a column missing from the result throws
            // instead of reading a wrong index.
            int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, DecryptKt.decryptString(new byte[]{}, 72));
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, DecryptKt.decryptString(new byte[]{}, 239));
            int _cursorIndexOfProps = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeString(new byte[]{}, 84));
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeString(new byte[]{}, 26));
            int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, DecryptKt.decryptString(new byte[]{}, 132));
            int _cursorIndexOfLogoutAt = CursorUtil.getColumnIndexOrThrow(_cursor, DecryptKt.decryptString(new byte[]{}, 182));
            UserEntity _result = null;
            // Only the first row is read; an empty result leaves _result null, so callers must
            // handle a null return.
            if (_cursor.moveToFirst()) {
                UserEntity _tmp = new UserEntity();
                _tmp.setRowId(_cursor.getInt(_cursorIndexOfRowId));
                // Checking isNull first keeps a NULL column as a Java null.
                _tmp.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId));
                _tmp.setProps(_cursor.isNull(_cursorIndexOfProps) ? null : _cursor.getString(_cursorIndexOfProps));
                _tmp.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
                _tmp.setUpdatedAt(_cursor.getLong(_cursorIndexOfUpdatedAt));
                _tmp.setLogoutAt(_cursor.getLong(_cursorIndexOfLogoutAt));
                _result = _tmp;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released, on every path, including an
            // exception from getColumnIndexOrThrow.
            _cursor.close();
            _statement.release();
        }
    }

    @Override // app.cache.dao.UserDao
    public void updateUser(PropsSnapshot snap) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle runs the update statement for snap; the row count it returns is discarded, so
            // matching zero rows is not reported.
            this.__updateAdapterOfPropsSnapshot.handle(snap);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // app.cache.dao.UserDao
    public UserEntity findLatestOpen() {
        DecryptKt.decryptString(new byte[]{}, 33);
        // This query has zero argument slots, so nothing is bound; row mapping below matches
        // findById.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(DecryptKt.decryptString(new byte[]{}, 177), 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, DecryptKt.decryptString(new byte[]{}, 146));
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeString(new byte[]{}, 173));
            int _cursorIndexOfProps = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeString(new byte[]{}, 107));
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, DecryptKt.decryptString(new byte[]{}, 114));
            int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeString(new byte[]{}, 151));
            int _cursorIndexOfLogoutAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeString(new byte[]{}, 136));
            UserEntity _result = null;
            // Again only the first row counts; with no rows the method returns null.
            if (_cursor.moveToFirst()) {
                UserEntity _tmp = new UserEntity();
                _tmp.setRowId(_cursor.getInt(_cursorIndexOfRowId));
                _tmp.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId));
                _tmp.setProps(_cursor.isNull(_cursorIndexOfProps) ? null : _cursor.getString(_cursorIndexOfProps));
                _tmp.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
                _tmp.setUpdatedAt(_cursor.getLong(_cursorIndexOfUpdatedAt));
                _tmp.setLogoutAt(_cursor.getLong(_cursorIndexOfLogoutAt));
                _result = _tmp;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override // app.cache.dao.UserDao
    public void updateUserLogout(UserInfo2 userInfo) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Same transaction pattern as updateUser, but the UserInfo2 adapter binds userId and
            // updatedAt in place of props.
            this.__deletionAdapterOfUserInfo2.handle(userInfo);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
