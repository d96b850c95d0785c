/*
 * Implements VersionDao.findByName by hand: it acquires a one-argument RoomSQLiteQuery, runs it on
 * the injected RoomDatabase, maps the first cursor row into a VersionEntity and releases the
 * cursor and the statement in a finally block. The SQL text and column names come from
 * DecryptKt.decryptString and StringDecoder.decode calls.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.codec2.DecryptKt;
import app.db.entity.VersionEntity;

import com.tk.pws.StringDecoder;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VersionDaoImpl implements VersionDao {
  // Database the query runs on; supplied by the constructor.
  private final RoomDatabase __db;

  public VersionDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  // This DAO needs no Room type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public VersionEntity findByName(final String name) {
    final String _sql = DecryptKt.decryptString(new byte[] { }, 99);
    // Pooled statement sized for one bind argument, which is why it must be released in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(DecryptKt.decryptString(new byte[] { }, 125), 1);
    int _argIndex = 1;
    // A null name is bound as SQL NULL rather than rejected.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Room throws here if the call runs inside a suspending transaction, which this blocking query
    // must not join.
    __db.assertNotSuspendingTransaction();
    // The false argument asks DBUtil not to copy the cursor, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once per call; a missing column throws before any row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, DecryptKt.decryptString(new byte[] { }, 103));
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, DecryptKt.decryptString(new byte[] { }, 143));
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] { }, 118));
      final int _cursorIndexOfUpdateText = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] { }, 52));
      final VersionEntity _result;
      // Only the first row is mapped, so extra matches are ignored and an empty result gives null.
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        // Each column is null-checked so a NULL version code becomes null, not the 0 that getInt
        // would return.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Integer _tmpVersionCode;
        if (_cursor.isNull(_cursorIndexOfVersionCode)) {
          _tmpVersionCode = null;
        } else {
          _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        }
        final String _tmpVersionName;
        if (_cursor.isNull(_cursorIndexOfVersionName)) {
          _tmpVersionName = null;
        } else {
          _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        }
        final String _tmpUpdateText;
        if (_cursor.isNull(_cursorIndexOfUpdateText)) {
          _tmpUpdateText = null;
        } else {
          _tmpUpdateText = _cursor.getString(_cursorIndexOfUpdateText);
        }
        _result = new VersionEntity(_tmpId,_tmpVersionCode,_tmpVersionName,_tmpUpdateText);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
