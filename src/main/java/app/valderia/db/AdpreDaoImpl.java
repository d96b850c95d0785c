/*
 * Implements EventDao on a RoomDatabase: it stores CommonPreEntity rows and answers count and
 * first-id lookups over a timestamp range, in some methods narrowed to one event name. Each query
 * method gets its SQL text from a decode call and acquires a pooled RoomSQLiteQuery sized to its
 * argument count. It binds the parameters by position, reads column 0 of the first cursor row, and
 * returns 0 when no row comes back. Cursors and statements are closed and released in finally
 * blocks, so the pool gets them back even if reading throws.
 */
package app.valderia.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.codec2.DecryptKt;

import com.tk.pws.StringDecoder;

import java.util.Collections;
import java.util.List;

public final class AdpreDaoImpl implements EventDao {
  private final RoomDatabase __db;

  /**
   * Prepared insert statement reused for every insert; bind fills position 1 with id, 2 with the
   * event name or NULL, and 3 with createdAt, so the createQuery text must have three placeholders
   * in that order.
   */
  private final EntityInsertionAdapter<CommonPreEntity> __insertionAdapterOfCommonPreEntity;

  public AdpreDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommonPreEntity = new EntityInsertionAdapter<CommonPreEntity>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode(new byte[]{}, 146);
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommonPreEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getEvName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEvName());
        }
        stmt.bindLong(3, value.getCreatedAt());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(CommonPreEntity entity) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCommonPreEntity.insert(entity);
      // Marked successful only after the insert returns; if insert throws, endTransaction in the
      // finally block ends the transaction without committing it.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int countBetween(long fromTs, long toTs) {
    DecryptKt.decryptString(new byte[]{}, 69);
    // The 2 passed to acquire is the bind-argument count and must match the two bindLong calls
    // below: fromTs at position 1, toTs at position 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, 246), 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fromTs);
    _argIndex = 2;
    _statement.bindLong(_argIndex, toTs);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal, so the cursor must be closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // When the query returns no row the result is 0, so callers cannot tell an empty result from
      // a real count of zero.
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

  @Override
  public int countBeforeEvent(long toTs, String evName) {
    DecryptKt.decryptString(new byte[]{}, 75);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, 103), 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, toTs);
    _argIndex = 2;
    // A null event name is bound as SQL NULL instead of a string.
    if (evName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, evName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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

  @Override
  public long firstIdBetween(long fromTs, long toTs) {
    StringDecoder.decode(new byte[]{}, 187);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(DecryptKt.decryptString(new byte[]{}, 134), 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fromTs);
    _argIndex = 2;
    _statement.bindLong(_argIndex, toTs);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // With no matching row this returns 0L; for example, a range holding no records gives 0,
        // which cannot be told apart from a stored id of 0.
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long firstIdBetweenByName(long fromTs, long toTs, String evName) {
    StringDecoder.decode(new byte[]{}, 116);
    // Three arguments: fromTs at position 1, toTs at 2 and evName at 3, matching the count passed
    // to acquire.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, 112), 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fromTs);
    _argIndex = 2;
    _statement.bindLong(_argIndex, toTs);
    _argIndex = 3;
    if (evName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, evName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countBetweenWith(long start, long end, String filter) {
    // The filter is passed on as the event name, so both methods return the same count for the
    // same arguments.
    return countBetweenByName(start, end, filter);
  }

  @Override
  public int countBetweenByName(long fromTs, long toTs, String evName) {
    StringDecoder.decode(new byte[]{}, 76);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, 253), 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fromTs);
    _argIndex = 2;
    _statement.bindLong(_argIndex, toTs);
    _argIndex = 3;
    if (evName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, evName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
}
