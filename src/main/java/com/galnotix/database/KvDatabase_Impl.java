package com.galnotix.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.tk.pws.StringDecoder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.codec2.DecryptKt;
import app.storage.kv.ItemDao;
import app.storage.kv.KvDao;

public final class KvDatabase_Impl extends KvDatabase {
  private volatile KvDao kvDaoInstance;

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL(DecryptKt.decryptString(new byte[] {}, 88));
      super.setTransactionSuccessful();
    } catch (Throwable e) {
      // Close the transaction and clean up before rethrowing
      super.endTransaction();
      _db.query(DecryptKt.decryptString(new byte[] {}, 170)).close();
      if (!_db.inTransaction()) {
        _db.execSQL(StringDecoder.decodeString(new byte[] {}, 81));
      }
      throw e;
    }

    super.endTransaction();
    _db.query(DecryptKt.decryptString(new byte[] {}, 102)).close();
    if (!_db.inTransaction()) {
      _db.execSQL(DecryptKt.decryptString(new byte[] {}, 189));
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, DecryptKt.decryptString(new byte[] {}, 137));
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL(DecryptKt.decryptString(new byte[] {}, 242));
        db.execSQL(StringDecoder.decodeString(new byte[] {}, 186));
        db.execSQL(DecryptKt.decryptString(new byte[] {}, 141));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL(DecryptKt.decryptString(new byte[] {}, 191));
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsItem = new HashMap<String, TableInfo.Column>(6);
        _columnsItem.put(StringDecoder.decodeString(new byte[] {}, 198), new TableInfo.Column(DecryptKt.decryptString(new byte[] {}, 51), DecryptKt.decryptString(new byte[] {}, 87), true, 1, null, 1));
        _columnsItem.put(StringDecoder.decodeString(new byte[] {}, 96), new TableInfo.Column(DecryptKt.decryptString(new byte[] {}, 195), DecryptKt.decryptString(new byte[] {}, 58), false, 0, DecryptKt.decryptString(new byte[] {}, 84), 1));
        _columnsItem.put(DecryptKt.decryptString(new byte[] {}, 9), new TableInfo.Column(DecryptKt.decryptString(new byte[] {}, 49), StringDecoder.decodeString(new byte[] {}, 181), true, 0, StringDecoder.decodeString(new byte[] {}, 62), 1));
        _columnsItem.put(DecryptKt.decryptString(new byte[] {}, 88), new TableInfo.Column(DecryptKt.decryptString(new byte[] {}, 44), DecryptKt.decryptString(new byte[] {}, 41), true, 0, StringDecoder.decodeString(new byte[] {}, 203), 1));
        _columnsItem.put(DecryptKt.decryptString(new byte[] {}, 36), new TableInfo.Column(StringDecoder.decodeString(new byte[] {}, 156), DecryptKt.decryptString(new byte[] {}, 107), true, 0, StringDecoder.decodeString(new byte[] {}, 25), 1));
        _columnsItem.put(DecryptKt.decryptString(new byte[] {}, 102), new TableInfo.Column(StringDecoder.decodeString(new byte[] {}, 247), StringDecoder.decodeString(new byte[] {}, 217), true, 0, StringDecoder.decodeString(new byte[] {}, 116), 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItem = new TableInfo(StringDecoder.decodeString(new byte[] {}, 51), _columnsItem, _foreignKeysItem, _indicesItem);
        final TableInfo _existingItem = TableInfo.read(db, DecryptKt.decryptString(new byte[] {}, 189));
        if (!_infoItem.equals(_existingItem)) {
          return new RoomOpenHelper.ValidationResult(false, DecryptKt.decryptString(new byte[] {}, 215) + _infoItem + StringDecoder.decodeString(new byte[] {}, 60) + _existingItem);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, StringDecoder.decodeString(new byte[] {}, 224), StringDecoder.decodeString(new byte[] {}, 52));
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(KvDao.class, ItemDao.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public KvDao kvDao() {
    if (kvDaoInstance != null) {
      return kvDaoInstance;
    } else {
      synchronized(this) {
        if(kvDaoInstance == null) {
          kvDaoInstance = new ItemDao(this);
        }
        return kvDaoInstance;
      }
    }
  }
}
