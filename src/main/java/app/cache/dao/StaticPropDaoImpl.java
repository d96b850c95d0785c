/*
 * Implements StaticPropDao on top of one RoomDatabase. The constructor builds four adapters, one
 * insert and three update adapters, and each pairs SQL text from decryptString or
 * StringDecoder.decode with a bind method that copies object fields into numbered statement
 * parameters. Each write method runs its adapter inside a transaction that commits only if the
 * adapter call returns normally. Each read method acquires a RoomSQLiteQuery, runs it through
 * DBUtil.query, maps at most the first row, and closes the cursor and releases the statement in a
 * finally block. Every public DAO method first calls assertNotSuspendingTransaction.
 */
package app.cache.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import static app.codec2.DecryptKt.decryptString;

import com.tk.pws.StringDecoder;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"all", "deprecation"})
public final class StaticPropDaoImpl implements StaticPropDao {
  // Shared by all adapters and queries; every transaction and cursor in this class goes through
  // it.
  private final RoomDatabase __db;

  // Used only by insert; it binds eleven values from a StaticProps.
  private final EntityInsertionAdapter<StaticProps> __insertionAdapterOfStaticProps;

  // Used only by update; it binds the same eleven values as the insert adapter, plus rowId once
  // more.
  private final EntityDeletionOrUpdateAdapter<StaticProps> __updateAdapterOfStaticProps;

  // Used only by updateRecord; it binds the device and IP fields but not props or createdAt.
  private final EntityDeletionOrUpdateAdapter<DeviceInfo> __updateAdapterOfDeviceInfo;

  // Used only by updateCounter; it binds just version, props and updatedAt.
  private final EntityDeletionOrUpdateAdapter<PropsHolder> __updateAdapterOfPropsHolder;

  // The adapters are created once per DAO instance and then reused for every call, so their SQL is
  // built here rather than on each insert or update.
  public StaticPropDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStaticProps = new EntityInsertionAdapter<StaticProps>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The insert SQL comes from StringDecoder.decode, and it must declare exactly the eleven
        // placeholders that bind fills below.
        return StringDecoder.decode(new byte[]{}, 43);
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final StaticProps entity) {
        // Parameters 1 to 11 follow a fixed order from rowId through updatedAt. Nullable strings
        // go through bindNull, because bindString does not accept null.
        stmt.bindLong(1, entity.getRowId());
        if (entity.getInstallId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getInstallId());
        }
        if (entity.getOaid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getOaid());
        }
        if (entity.getGaid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getGaid());
        }
        if (entity.getIp() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getIp());
        }
        if (entity.getIpCountry() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getIpCountry());
        }
        if (entity.getIpRegion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getIpRegion());
        }
        if (entity.getIpCity() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getIpCity());
        }
        if (entity.getProps() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getProps());
        }
        // createdAt and updatedAt are read as primitive longs, so they are bound directly with no
        // null branch.
        stmt.bindLong(10, entity.getCreatedAt());
        stmt.bindLong(11, entity.getUpdatedAt());
      }
    };
    this.__updateAdapterOfStaticProps = new EntityDeletionOrUpdateAdapter<StaticProps>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The SQL for the full-row update comes from decryptString, and it must have twelve
        // placeholders in the order bound below.
        return decryptString(new byte[]{}, 142);
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final StaticProps entity) {
        // Positions 1 to 11 mirror the insert binding exactly, so a change to one binder must be
        // matched in the other.
        stmt.bindLong(1, entity.getRowId());
        if (entity.getInstallId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getInstallId());
        }
        if (entity.getOaid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getOaid());
        }
        if (entity.getGaid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getGaid());
        }
        if (entity.getIp() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getIp());
        }
        if (entity.getIpCountry() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getIpCountry());
        }
        if (entity.getIpRegion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getIpRegion());
        }
        if (entity.getIpCity() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getIpCity());
        }
        if (entity.getProps() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getProps());
        }
        stmt.bindLong(10, entity.getCreatedAt());
        stmt.bindLong(11, entity.getUpdatedAt());
        // rowId is bound a second time at position 12, after every column value.
        stmt.bindLong(12, entity.getRowId());
      }
    };
    this.__updateAdapterOfDeviceInfo = new EntityDeletionOrUpdateAdapter<DeviceInfo>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The SQL for the DeviceInfo update comes from decryptString, and its ten placeholders
        // must line up with the bindings below.
        return decryptString(new byte[]{}, 241);
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final DeviceInfo entity) {
        // version fills both the first and the last slot (1 and 10), and the seven nullable
        // strings take slots 2 to 8.
        stmt.bindLong(1, entity.getVersion());
        if (entity.getInstallId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getInstallId());
        }
        if (entity.getOaid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getOaid());
        }
        if (entity.getGaid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getGaid());
        }
        if (entity.getIp() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getIp());
        }
        if (entity.getIpCountry() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getIpCountry());
        }
        if (entity.getIpRegion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getIpRegion());
        }
        if (entity.getIpCity() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getIpCity());
        }
        // Only updatedAt is bound here; DeviceInfo supplies no props or createdAt values.
        stmt.bindLong(9, entity.getUpdatedAt());
        stmt.bindLong(10, entity.getVersion());
      }
    };
    this.__updateAdapterOfPropsHolder = new EntityDeletionOrUpdateAdapter<PropsHolder>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The SQL for the counter update comes from StringDecoder.decode, and it must have four
        // placeholders.
        return StringDecoder.decode(new byte[]{}, 255);
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final PropsHolder entity) {
        // The bind order is version, props, updatedAt, then version again at 4. For example, a
        // holder with version 3 fills slots 1 and 4 with 3.
        stmt.bindLong(1, entity.getVersion());
        if (entity.getProps() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getProps());
        }
        stmt.bindLong(3, entity.getUpdatedAt());
        stmt.bindLong(4, entity.getVersion());
      }
    };
  }

  // This DAO declares no extra classes as dependencies.
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }

  @Override
  public void insert(@NonNull final StaticProps staticProps) {
    // This Room check rejects blocking calls made while a suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStaticProps.insert(staticProps);
      // Success is marked only after the insert returns. If the insert throws, endTransaction in
      // the finally block rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(@NonNull final StaticProps staticPropsId) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows it changed, but that count is discarded here. An update
      // that matches no row therefore passes silently.
      __updateAdapterOfStaticProps.handle(staticPropsId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRecord(@NonNull final DeviceInfo deviceInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This follows the same transaction pattern as update; the DeviceInfo adapter decides which
      // values are written.
      __updateAdapterOfDeviceInfo.handle(deviceInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCounter(@NonNull final PropsHolder counterId) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This follows the same transaction pattern as update, with the four-value PropsHolder
      // binding.
      __updateAdapterOfPropsHolder.handle(counterId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Nullable
  @Override
  public StaticProps getStaticProp() {
    // decoded value is not used
    StringDecoder.decode(new byte[]{}, 237);
    // The SELECT text comes from decryptString and takes no arguments, hence the 0 passed to
    // acquire.
    final String _sql = decryptString(new byte[]{}, 164);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false and null mean the cursor is not copied into memory and no cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All column indexes are looked up by name before any row is read. getColumnIndexOrThrow
      // throws if a named column is absent from the result.
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, decryptString(new byte[]{}, 160));
      final int _cursorIndexOfInstallId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 73));
      final int _cursorIndexOfOaid = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 73));
      final int _cursorIndexOfGaid = CursorUtil.getColumnIndexOrThrow(_cursor, decryptString(new byte[]{}, 46));
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, decryptString(new byte[]{}, 66));
      final int _cursorIndexOfIpCountry = CursorUtil.getColumnIndexOrThrow(_cursor, decryptString(new byte[]{}, 240));
      final int _cursorIndexOfIpRegion = CursorUtil.getColumnIndexOrThrow(_cursor, decryptString(new byte[]{}, 83));
      final int _cursorIndexOfIpCity = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 214));
      final int _cursorIndexOfProps = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 231));
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 236));
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, decryptString(new byte[]{}, 118));
      final StaticProps _result;
      // Only the first row is used, and any further rows are ignored. An empty result gives null,
      // which is why the method is marked @Nullable.
      if (_cursor.moveToFirst()) {
        _result = new StaticProps();
        // rowId is read with getInt even though the binders write it with bindLong.
        _result.setRowId(_cursor.getInt(_cursorIndexOfRowId));
        final String _tmpInstallId;
        // Each nullable text column is checked with isNull first, so SQL NULL becomes Java null
        // rather than going through getString.
        if (_cursor.isNull(_cursorIndexOfInstallId)) {
          _tmpInstallId = null;
        } else {
          _tmpInstallId = _cursor.getString(_cursorIndexOfInstallId);
        }
        _result.setInstallId(_tmpInstallId);
        final String _tmpOaid;
        if (_cursor.isNull(_cursorIndexOfOaid)) {
          _tmpOaid = null;
        } else {
          _tmpOaid = _cursor.getString(_cursorIndexOfOaid);
        }
        _result.setOaid(_tmpOaid);
        final String _tmpGaid;
        if (_cursor.isNull(_cursorIndexOfGaid)) {
          _tmpGaid = null;
        } else {
          _tmpGaid = _cursor.getString(_cursorIndexOfGaid);
        }
        _result.setGaid(_tmpGaid);
        final String _tmpIp;
        if (_cursor.isNull(_cursorIndexOfIp)) {
          _tmpIp = null;
        } else {
          _tmpIp = _cursor.getString(_cursorIndexOfIp);
        }
        _result.setIp(_tmpIp);
        final String _tmpIpCountry;
        if (_cursor.isNull(_cursorIndexOfIpCountry)) {
          _tmpIpCountry = null;
        } else {
          _tmpIpCountry = _cursor.getString(_cursorIndexOfIpCountry);
        }
        _result.setIpCountry(_tmpIpCountry);
        final String _tmpIpRegion;
        if (_cursor.isNull(_cursorIndexOfIpRegion)) {
          _tmpIpRegion = null;
        } else {
          _tmpIpRegion = _cursor.getString(_cursorIndexOfIpRegion);
        }
        _result.setIpRegion(_tmpIpRegion);
        final String _tmpIpCity;
        if (_cursor.isNull(_cursorIndexOfIpCity)) {
          _tmpIpCity = null;
        } else {
          _tmpIpCity = _cursor.getString(_cursorIndexOfIpCity);
        }
        _result.setIpCity(_tmpIpCity);
        final String _tmpProps;
        if (_cursor.isNull(_cursorIndexOfProps)) {
          _tmpProps = null;
        } else {
          _tmpProps = _cursor.getString(_cursorIndexOfProps);
        }
        _result.setProps(_tmpProps);
        // The two timestamps are read as longs with no null check, matching their primitive
        // bindings.
        _result.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
        _result.setUpdatedAt(_cursor.getLong(_cursorIndexOfUpdatedAt));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement happen in finally, so both run even
      // if a column lookup or read throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countProps() {
    // decoded value is not used
    decryptString(new byte[]{}, 164);
    // The count SQL comes from StringDecoder.decode and, like the fetch, takes no bind arguments.
    final String _sql = StringDecoder.decode(new byte[]{}, 77);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // A count query normally yields one row, but the code still falls back to 0 if the cursor is
      // empty.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        // The single result column is read by position 0, so no name lookup is needed.
        _tmp = _cursor.getInt(0);
        _result = _tmp;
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
