/*
 * Runs EventDao's queries against the Room database. Writes go through one insertion adapter and
 * two reusable prepared statements, each wrapped in its own transaction. Reads bind a pooled
 * query, walk the cursor and map columns by name. Each method releases its statement or cursor in
 * finally, so a failing query leaves nothing held.
 */
package app.cache.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"all", "deprecation"})
public final class EventDao_Impl implements EventDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Event> __insertionAdapterOfEvent;

  // Shared statements are compiled once and lent out per call through acquire and release, so the
  // update and the delete reuse a compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfInsertCountRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUpTo;

  public EventDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEvent = new EntityInsertionAdapter<Event>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns a rowId of 0 into NULL, so a new Event with rowId 0 binds no id of
        // its own. OR ABORT makes a constraint clash fail the statement with an exception.
        return "INSERT OR ABORT INTO `events` (`id`,`updated_at`,`created_at`,`created_at_utc`,`user_id`,`static_p_id`,`flags`,`ev_name`,`ev_type`,`props`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Event entity) {
        // Bind positions 1 to 10 follow the column list in createQuery; reordering one side
        // without the other writes values into the wrong columns.
        stmt.bindLong(1, entity.getRowId());
        stmt.bindLong(2, entity.getUpdatedAt());
        stmt.bindLong(3, entity.getCreatedAt());
        stmt.bindLong(4, entity.getCreatedAtUtc());
        stmt.bindLong(5, entity.getUserId());
        stmt.bindLong(6, entity.getStaticPropsId());
        stmt.bindLong(7, entity.getFlags());
        stmt.bindString(8, entity.getEvName());
        stmt.bindString(9, entity.getEvType());
        stmt.bindString(10, entity.getProps());
      }
    };
    this.__preparedStmtOfInsertCountRecord = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE events SET flags = ?, updated_at = ? WHERE id BETWEEN ? AND ?";
      }
    };
    this.__preparedStmtOfDeleteUpTo = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM events WHERE id <= ? AND flags != 0";
      }
    };
  }

  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }

  @Override
  public void insert(@NonNull final Event event) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEvent.insert(event);
      // Marked successful only after the insert returns; if the insert throws, endTransaction in
      // finally rolls it back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCountRecord(final int fromId, final int toId, final int version, final long time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfInsertCountRecord.acquire();
    // The binding order follows the SQL placeholders (flags, updated_at, then the range), not the
    // order of the parameters.
    _stmt.bindLong(1, version);
    _stmt.bindLong(2, time);
    _stmt.bindLong(3, fromId);
    _stmt.bindLong(4, toId);
    __db.beginTransaction();
    try {
      // BETWEEN is inclusive: fromId 5 and toId 9 mark ids 5 to 9, and a fromId above toId marks
      // none.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement goes back to the shared slot even when the update fails, so the next call
      // can acquire it.
      __preparedStmtOfInsertCountRecord.release(_stmt);
    }
  }

  @Override
  public void deleteUpTo(final int maxId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUpTo.acquire();
    _stmt.bindLong(1, maxId);
    __db.beginTransaction();
    try {
      // Removes only rows with flags != 0 and id <= maxId; pending rows at or below maxId are
      // kept.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUpTo.release(_stmt);
    }
  }

  @Override
  public int pendingCount() {
    // Acquired from Room's query pool and released in finally; 0 means there are no arguments to
    // bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM events WHERE flags = 0", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT always yields one row, so the 0 fallback applies only if the cursor comes back
      // empty.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Event> loadPending(final int limit) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM events WHERE flags = 0 ORDER BY id ASC LIMIT ?", 1);
    // In SQLite a negative limit means no limit; limit 100 with 250 pending rows returns the 100
    // lowest ids.
    _statement.bindLong(1, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are found once by column name before the loop; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCreatedAtUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at_utc");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfStaticPropsId = CursorUtil.getColumnIndexOrThrow(_cursor, "static_p_id");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
      final int _cursorIndexOfEvName = CursorUtil.getColumnIndexOrThrow(_cursor, "ev_name");
      final int _cursorIndexOfEvType = CursorUtil.getColumnIndexOrThrow(_cursor, "ev_type");
      final int _cursorIndexOfProps = CursorUtil.getColumnIndexOrThrow(_cursor, "props");
      final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Event _item = new Event();
        _item.setRowId(_cursor.getLong(_cursorIndexOfRowId));
        _item.setUpdatedAt(_cursor.getLong(_cursorIndexOfUpdatedAt));
        _item.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
        _item.setCreatedAtUtc(_cursor.getLong(_cursorIndexOfCreatedAtUtc));
        _item.setUserId(_cursor.getInt(_cursorIndexOfUserId));
        _item.setStaticPropsId(_cursor.getInt(_cursorIndexOfStaticPropsId));
        _item.setFlags(_cursor.getInt(_cursorIndexOfFlags));
        _item.setEvName(_cursor.getString(_cursorIndexOfEvName));
        _item.setEvType(_cursor.getString(_cursorIndexOfEvType));
        _item.setProps(_cursor.getString(_cursorIndexOfProps));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CountRecord countSummary() {
    // With no uploaded rows the aggregate still returns one row, with count 0 and max_id NULL in
    // SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(id) AS count, MAX(id) AS max_id FROM events WHERE flags != 0", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (!_cursor.moveToFirst()) return new CountRecord(0, 0);
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfMaxId = CursorUtil.getColumnIndexOrThrow(_cursor, "max_id");
      return new CountRecord(_cursor.getInt(_cursorIndexOfCount), _cursor.getInt(_cursorIndexOfMaxId));
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
