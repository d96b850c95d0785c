/*
 * Room's generated implementation of MainDatabase, which builds the SQLite open helper, creates,
 * drops and validates the schema of two tables, tracks changes to them, clears them, and hands out
 * two DAO instances. When the file is opened, the RoomOpenHelper delegate creates the tables for a
 * new file, runs migration hooks for an old one, and compares the live schema against the expected
 * TableInfo before the database is used. onOpen stores the opened database in mDatabase and starts
 * the invalidation tracker before registered callbacks run. Each DAO is created once, on first
 * request, and shared through a volatile field.
 */
package com.galnotix.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.tk.pws.StringDecoder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.valderia.db.AdpreDao;
import app.valderia.db.AdpreDaoImpl;
import app.valderia.db.EventDao;
import app.valderia.db.ItemDaoImpl;
import app.codec2.DecryptKt;

public final class MainDatabase_Impl extends MainDatabase {
  /**
   * Written at most once, under the lock in adDao; volatile so the unlocked read there sees a
   * fully built instance.
   */
  private volatile AdpreDao _adPreDao;

  /**
   * Set lazily by commonDao under the same lock on this database object.
   */
  private volatile EventDao _commonDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(2) gives schema version 2; the two strings after the delegate are the identity
    // hashes Room stores in the file and checks on open to detect a schema change.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Runs only when the file is first created, in this order, before onCreate callbacks fire.
        db.execSQL(StringDecoder.decryptString(new byte[]{}, 98));
        db.execSQL(StringDecoder.decryptString(new byte[]{}, 12));
        db.execSQL(StringDecoder.decryptString(new byte[]{}, 120));
        db.execSQL(StringDecoder.decryptString(new byte[]{}, 100));
        db.execSQL(StringDecoder.decryptString(new byte[]{}, 141));
        db.execSQL(StringDecoder.decryptString(new byte[]{}, 243));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Used when Room rebuilds the schema without a migration; after the tables are dropped,
        // every registered callback is told through onDestructiveMigration.
        db.execSQL(StringDecoder.decryptString(new byte[]{}, 155));
        db.execSQL(DecryptKt.decryptString(new byte[]{}, 107));
        // mCallbacks is null when no callbacks were registered, so each callback loop in this
        // delegate checks for null first.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase must be set before the tracker is initialised, because the tracker works on
        // this database; callbacks then see a tracked, ready database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Runs before any migration so FTS sync triggers do not fire while tables change.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Expected shape of the first table, eight columns. Column arguments are name, type,
        // not-null, primary-key position (1 marks the sole key column, 0 a non-key column),
        // default value and origin.
        final HashMap<String, TableInfo.Column> _firstColumns = new HashMap<String, TableInfo.Column>(8);
        _firstColumns.put(StringDecoder.decryptString(new byte[]{}, 112), new TableInfo.Column(DecryptKt.decryptString(new byte[]{}, 87), DecryptKt.decryptString(new byte[]{}, 79), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _firstColumns.put(DecryptKt.decryptString(new byte[]{}, 15), new TableInfo.Column(DecryptKt.decryptString(new byte[]{}, 46), DecryptKt.decryptString(new byte[]{}, 163), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _firstColumns.put(StringDecoder.decryptString(new byte[]{}, 202), new TableInfo.Column(StringDecoder.decryptString(new byte[]{}, 38), DecryptKt.decryptString(new byte[]{}, 15), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _firstColumns.put(StringDecoder.decryptString(new byte[]{}, 8), new TableInfo.Column(DecryptKt.decryptString(new byte[]{}, 26), DecryptKt.decryptString(new byte[]{}, 71), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _firstColumns.put(DecryptKt.decryptString(new byte[]{}, 205), new TableInfo.Column(DecryptKt.decryptString(new byte[]{}, 220), DecryptKt.decryptString(new byte[]{}, 144), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _firstColumns.put(StringDecoder.decryptString(new byte[]{}, 132), new TableInfo.Column(DecryptKt.decryptString(new byte[]{}, 118), DecryptKt.decryptString(new byte[]{}, 149), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _firstColumns.put(StringDecoder.decryptString(new byte[]{}, 253), new TableInfo.Column(StringDecoder.decryptString(new byte[]{}, 227), StringDecoder.decryptString(new byte[]{}, 106), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The only column of the first table with a default value; the default is part of the
        // equality check.
        _firstColumns.put(StringDecoder.decryptString(new byte[]{}, 15), new TableInfo.Column(StringDecoder.decryptString(new byte[]{}, 87), StringDecoder.decryptString(new byte[]{}, 24), true, 0, StringDecoder.decryptString(new byte[]{}, 210), TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _firstForeignKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _firstIndices = new HashSet<TableInfo.Index>(1);
        _firstIndices.add(new TableInfo.Index(DecryptKt.decryptString(new byte[]{}, 196), false, Arrays.asList(new String[]{})));
        final TableInfo _firstInfo = new TableInfo(DecryptKt.decryptString(new byte[]{}, 114), _firstColumns, _firstForeignKeys, _firstIndices);
        final TableInfo _firstExisting = TableInfo.read(db, StringDecoder.decryptString(new byte[]{}, 203));
        // TableInfo equality compares columns, foreign keys and indices; any difference returns an
        // invalid result whose message joins the expected and the found table, and Room then fails
        // the open.
        if (!_firstInfo.equals(_firstExisting)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decryptString(new byte[]{}, 24) + _firstInfo + StringDecoder.decryptString(new byte[]{}, 29) + _firstExisting);
        }
        // The second table is checked only if the first one matched, with three columns and one
        // default value.
        final HashMap<String, TableInfo.Column> _secondColumns = new HashMap<String, TableInfo.Column>(3);
        _secondColumns.put(StringDecoder.decryptString(new byte[]{}, 160), new TableInfo.Column(StringDecoder.decryptString(new byte[]{}, 114), DecryptKt.decryptString(new byte[]{}, 127), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _secondColumns.put(DecryptKt.decryptString(new byte[]{}, 148), new TableInfo.Column(StringDecoder.decryptString(new byte[]{}, 10), StringDecoder.decryptString(new byte[]{}, 87), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _secondColumns.put(StringDecoder.decryptString(new byte[]{}, 112), new TableInfo.Column(StringDecoder.decryptString(new byte[]{}, 206), StringDecoder.decryptString(new byte[]{}, 244), true, 0, DecryptKt.decryptString(new byte[]{}, 36), TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _secondForeignKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _secondIndices = new HashSet<TableInfo.Index>(1);
        _secondIndices.add(new TableInfo.Index(StringDecoder.decryptString(new byte[]{}, 31), false, Arrays.asList(new String[]{})));
        final TableInfo _secondInfo = new TableInfo(DecryptKt.decryptString(new byte[]{}, 147), _secondColumns, _secondForeignKeys, _secondIndices);
        final TableInfo _secondExisting = TableInfo.read(db, StringDecoder.decryptString(new byte[]{}, 174));
        if (!_secondInfo.equals(_secondExisting)) {
          return new RoomOpenHelper.ValidationResult(false, DecryptKt.decryptString(new byte[]{}, 158) + _secondInfo + DecryptKt.decryptString(new byte[]{}, 222) + _secondExisting);
        }
        // Reached only when both tables match their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, StringDecoder.decryptString(new byte[]{}, 14), DecryptKt.decryptString(new byte[]{}, 96));
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides the helper implementation; this method only
    // supplies the name and the callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views, so only the two named tables are tracked for change
    // notifications.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, DecryptKt.decryptString(new byte[]{}, 128), StringDecoder.decryptString(new byte[]{}, 25));
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so a failure in the second rolls back the first.
      super.beginTransaction();
      _db.execSQL(DecryptKt.decryptString(new byte[]{}, 220));
      _db.execSQL(DecryptKt.decryptString(new byte[]{}, 121));
      super.setTransactionSuccessful();
    } catch (Throwable e) {
      // The same cleanup as on success runs before the failure is rethrown.
      super.endTransaction();
      // The cursor is closed at once; the query is run only for its effect.
      _db.query(DecryptKt.decryptString(new byte[]{}, 9)).close();
      // If the caller had an outer transaction open, endTransaction leaves it open and this
      // statement is skipped, so it never runs inside a transaction.
      if (!_db.inTransaction()) {
        _db.execSQL(DecryptKt.decryptString(new byte[]{}, 119));
      }
      throw e;
    }
    // Same steps as the failure path, in the same order, after a successful commit.
    super.endTransaction();
    _db.query(StringDecoder.decryptString(new byte[]{}, 45)).close();
    if (!_db.inTransaction()) {
      _db.execSQL(DecryptKt.decryptString(new byte[]{}, 178));
    }
  }

  @Override
  public AdpreDao adDao() {
    // Double-checked locking: the fast path avoids the lock once the instance exists, and the
    // second check inside the lock stops two threads from each building one.
    if (_adPreDao != null) {
      return _adPreDao;
    } else {
      synchronized(this) {
        if(_adPreDao == null) {
          // The field typed AdpreDao is filled with an ItemDaoImpl bound to this database.
          _adPreDao = new ItemDaoImpl(this);
        }
        return _adPreDao;
      }
    }
  }

  @Override
  public EventDao commonDao() {
    if (_commonDao != null) {
      return _commonDao;
    } else {
      synchronized(this) {
        if(_commonDao == null) {
          // The field typed EventDao is filled with an AdpreDaoImpl bound to this database.
          _commonDao = new AdpreDaoImpl(this);
        }
        return _commonDao;
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converter classes its implementation needs, so Room can
    // check that they were supplied in the configuration.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The AdpreDao entry gets ItemDaoImpl's list, matching the class that adDao builds.
    _typeConvertersMap.put(AdpreDao.class, ItemDaoImpl.emptyClassList());
    // The EventDao entry gets AdpreDaoImpl's list, matching the class that commonDao builds.
    _typeConvertersMap.put(EventDao.class, AdpreDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
