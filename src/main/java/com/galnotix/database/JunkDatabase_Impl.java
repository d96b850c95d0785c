/*
 * Room database implementation at schema version 1. Its open helper's delegate creates and drops
 * the schema, checks two tables against their expected layout, and runs registered callbacks. The
 * Room base class calls createOpenHelper and createInvalidationTracker while it initializes. The
 * delegate's onOpen then stores the opened connection in mDatabase and starts the tracker.
 * clearAllTables runs its writes in one transaction, and the two DAO getters lazily build one
 * shared instance each, guarded by this object's monitor.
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

import app.codec2.DecryptKt;
import app.database.dao.JunkDao;
import app.database.dao.RecordDaoImpl;
import app.database.dao.VersionDao;
import app.database.dao.VersionDaoImpl;

import com.tk.pws.StringDecoder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class JunkDatabase_Impl extends JunkDatabase {
    /**
     * Cached DAO; volatile so the unlocked first check in galnoTixDao only ever sees a fully
     * constructed instance.
     */
    private volatile JunkDao _galnoTixDao;
    /**
     * Cached DAO for junkVersionDao, published the same way as the field above.
     */
    private volatile VersionDao _junkVersionDao;

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws if called on the main thread, unless the database was built to allow main-thread
        // queries, because the writes below block.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both decoded statements run in one transaction, so either both take effect or
            // neither does.
            super.beginTransaction();
            _db.execSQL(DecryptKt.decryptString(new byte[]{}, 215));
            _db.execSQL(DecryptKt.decryptString(new byte[]{}, 113));
            super.setTransactionSuccessful();
        } catch (Throwable e) {
            // On failure the transaction ends without being marked successful, so it rolls back;
            // the same cleanup as the success path runs, then the original Throwable is rethrown.
            super.endTransaction();
            // The cursor is closed at once; only running the query matters.
            _db.query(StringDecoder.decode(new byte[]{}, 151)).close();
            // The follow-up statement runs only when no transaction is still open on this
            // connection, so it is skipped when clearAllTables ran inside a caller's outer
            // transaction.
            if (!_db.inTransaction()) {
                _db.execSQL(DecryptKt.decryptString(new byte[]{}, 251));
            }
            throw e;
        }
        // Success path; it mirrors the cleanup in the catch block.
        super.endTransaction();
        _db.query(DecryptKt.decryptString(new byte[]{}, 80)).close();
        if (!_db.inTransaction()) {
            _db.execSQL(StringDecoder.decode(new byte[]{}, 12));
        }
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // Empty shadow-table and view maps: no table is backed by another and no view depends on a
        // table.
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        // Observers are notified of changes to exactly these two decoded table names.
        return new InvalidationTracker(this, hashMap, hashMap2, StringDecoder.decode(new byte[]{}, 220), StringDecoder.decode(new byte[]{}, 192));
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1 is the schema version this delegate builds and checks. The two decoded
        // arguments after the delegate are the identity hashes Room compares with the stored ones
        // to detect a changed schema.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The nine statements run in sequence when the file is first created; an exception
                // from one skips the rest.
                _db.execSQL(StringDecoder.decode(new byte[]{}, 180));
                _db.execSQL(DecryptKt.decryptString(new byte[]{}, 176));
                _db.execSQL(DecryptKt.decryptString(new byte[]{}, 223));
                _db.execSQL(StringDecoder.decode(new byte[]{}, 132));
                _db.execSQL(DecryptKt.decryptString(new byte[]{}, 72));
                _db.execSQL(StringDecoder.decode(new byte[]{}, 160));
                _db.execSQL(DecryptKt.decryptString(new byte[]{}, 92));
                _db.execSQL(StringDecoder.decode(new byte[]{}, 122));
                _db.execSQL(StringDecoder.decode(new byte[]{}, 75));
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Used for destructive migration: after the two drop statements, every registered
                // callback is told via onDestructiveMigration.
                _db.execSQL(StringDecoder.decode(new byte[]{}, 152));
                _db.execSQL(DecryptKt.decryptString(new byte[]{}, 186));
                // mCallbacks is null when no callback was registered, so each loop over it is
                // guarded.
                if (JunkDatabase_Impl.this.mCallbacks != null) {
                    int _size = JunkDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        RoomDatabase.Callback callback = (RoomDatabase.Callback) JunkDatabase_Impl.this.mCallbacks.get(_i);
                        callback.onDestructiveMigration(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase _db) {
                // Callbacks see onCreate only after createAllTables has run on the new file.
                if (JunkDatabase_Impl.this.mCallbacks != null) {
                    int _size = JunkDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) JunkDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase must be set before the tracker starts and before any onOpen callback
                // runs, since both may work through this RoomDatabase.
                JunkDatabase_Impl.this.mDatabase = _db;
                JunkDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (JunkDatabase_Impl.this.mCallbacks != null) {
                    int _size = JunkDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) JunkDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Drops full-text-search sync triggers before any migration step runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // No work is needed after migrations.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected columns of the first table. Each Column takes name, type, notNull
                // (false here), primary-key position (1 marks the single key column, 0 the
                // others), no default, and a created-from value of 1.
                HashMap<String, TableInfo.Column> _columnsJunkRecord = new HashMap<>(10);
                _columnsJunkRecord.put(StringDecoder.decode(new byte[]{}, 68), new TableInfo.Column(DecryptKt.decryptString(new byte[]{}, 50), DecryptKt.decryptString(new byte[]{}, 163), false, 1, null, 1));
                _columnsJunkRecord.put(DecryptKt.decryptString(new byte[]{}, 19), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 203), DecryptKt.decryptString(new byte[]{}, 211), false, 0, null, 1));
                _columnsJunkRecord.put(DecryptKt.decryptString(new byte[]{}, 96), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 233), StringDecoder.decode(new byte[]{}, 12), false, 0, null, 1));
                _columnsJunkRecord.put(StringDecoder.decode(new byte[]{}, 125), new TableInfo.Column(DecryptKt.decryptString(new byte[]{}, 215), DecryptKt.decryptString(new byte[]{}, 165), false, 0, null, 1));
                _columnsJunkRecord.put(StringDecoder.decode(new byte[]{}, 8), new TableInfo.Column(DecryptKt.decryptString(new byte[]{}, 2), DecryptKt.decryptString(new byte[]{}, 34), false, 0, null, 1));
                _columnsJunkRecord.put(DecryptKt.decryptString(new byte[]{}, 72), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 196), StringDecoder.decode(new byte[]{}, 45), false, 0, null, 1));
                _columnsJunkRecord.put(StringDecoder.decode(new byte[]{}, 93), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 225), DecryptKt.decryptString(new byte[]{}, 9), false, 0, null, 1));
                _columnsJunkRecord.put(StringDecoder.decode(new byte[]{}, 198), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 254), DecryptKt.decryptString(new byte[]{}, 186), false, 0, null, 1));
                _columnsJunkRecord.put(DecryptKt.decryptString(new byte[]{}, 193), new TableInfo.Column(DecryptKt.decryptString(new byte[]{}, 219), StringDecoder.decode(new byte[]{}, 205), false, 0, null, 1));
                _columnsJunkRecord.put(DecryptKt.decryptString(new byte[]{}, 154), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 94), StringDecoder.decode(new byte[]{}, 128), false, 0, null, 1));
                // No foreign keys are expected, so any foreign key found in the file fails the
                // comparison.
                HashSet<TableInfo.ForeignKey> _foreignKeysJunkRecord = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesJunkRecord = new HashSet<>(5);
                // Five non-unique indexes are expected, each declared with an empty column list.
                _indicesJunkRecord.add(new TableInfo.Index(DecryptKt.decryptString(new byte[]{}, 179), false, Arrays.asList(new String[0])));
                _indicesJunkRecord.add(new TableInfo.Index(DecryptKt.decryptString(new byte[]{}, 211), false, Arrays.asList(new String[0])));
                _indicesJunkRecord.add(new TableInfo.Index(DecryptKt.decryptString(new byte[]{}, 126), false, Arrays.asList(new String[0])));
                _indicesJunkRecord.add(new TableInfo.Index(StringDecoder.decode(new byte[]{}, 131), false, Arrays.asList(new String[0])));
                _indicesJunkRecord.add(new TableInfo.Index(DecryptKt.decryptString(new byte[]{}, 247), false, Arrays.asList(new String[0])));
                TableInfo _infoJunkRecord = new TableInfo(DecryptKt.decryptString(new byte[]{}, 192), _columnsJunkRecord, _foreignKeysJunkRecord, _indicesJunkRecord);
                // TableInfo.read loads the table's actual layout from the open file. equals then
                // compares name, columns, foreign keys and indexes as a whole.
                TableInfo _existingJunkRecord = TableInfo.read(_db, DecryptKt.decryptString(new byte[]{}, 191));
                if (!_infoJunkRecord.equals(_existingJunkRecord)) {
                    // Fails validation with a message that joins the expected and found
                    // descriptions. The check stops at the first mismatch, so the second table is
                    // not examined.
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode(new byte[]{}, 160) + _infoJunkRecord + DecryptKt.decryptString(new byte[]{}, 32) + _existingJunkRecord);
                }
                // Second table: four columns, the first being its single primary key, with no
                // foreign keys or indexes.
                HashMap<String, TableInfo.Column> _columnsJunkVersion = new HashMap<>(4);
                _columnsJunkVersion.put(DecryptKt.decryptString(new byte[]{}, 166), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 22), DecryptKt.decryptString(new byte[]{}, 225), false, 1, null, 1));
                _columnsJunkVersion.put(DecryptKt.decryptString(new byte[]{}, 202), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 129), DecryptKt.decryptString(new byte[]{}, 237), false, 0, null, 1));
                _columnsJunkVersion.put(DecryptKt.decryptString(new byte[]{}, 62), new TableInfo.Column(DecryptKt.decryptString(new byte[]{}, 0), StringDecoder.decode(new byte[]{}, 246), false, 0, null, 1));
                _columnsJunkVersion.put(DecryptKt.decryptString(new byte[]{}, 186), new TableInfo.Column(DecryptKt.decryptString(new byte[]{}, 193), DecryptKt.decryptString(new byte[]{}, 43), false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysJunkVersion = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesJunkVersion = new HashSet<>(0);
                TableInfo _infoJunkVersion = new TableInfo(StringDecoder.decode(new byte[]{}, 224), _columnsJunkVersion, _foreignKeysJunkVersion, _indicesJunkVersion);
                TableInfo _existingJunkVersion = TableInfo.read(_db, DecryptKt.decryptString(new byte[]{}, 226));
                if (!_infoJunkVersion.equals(_existingJunkVersion)) {
                    return new RoomOpenHelper.ValidationResult(false, DecryptKt.decryptString(new byte[]{}, 115) + _infoJunkVersion + StringDecoder.decode(new byte[]{}, 134) + _existingJunkVersion);
                }
                // Valid only when both tables matched their expected layout.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, StringDecoder.decode(new byte[]{}, 145), StringDecoder.decode(new byte[]{}, 247));
        // Wraps the delegate in a SupportSQLite configuration built from Room's context and file
        // name. The configured factory chooses the concrete helper.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the type converter classes it needs, so Room can check that
        // these were supplied.
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(JunkDao.class, RecordDaoImpl.emptyClassList());
        _typeConvertersMap.put(VersionDao.class, VersionDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override // com.galnotix.database.JunkDatabase
    public JunkDao galnoTixDao() {
        // Fast path with no locking once the DAO exists.
        if (this._galnoTixDao != null) {
            return this._galnoTixDao;
        }
        synchronized (this) {
            // Checked again under the lock, because another thread may have created the DAO
            // between the two checks.
            if (this._galnoTixDao == null) {
                this._galnoTixDao = new RecordDaoImpl(this);
            }
        }
        return this._galnoTixDao;
    }

    @Override // com.galnotix.database.JunkDatabase
    public VersionDao junkVersionDao() {
        // Same double-checked pattern on the same monitor, so both DAOs are built at most once per
        // database instance.
        if (this._junkVersionDao != null) {
            return this._junkVersionDao;
        }
        synchronized (this) {
            if (this._junkVersionDao == null) {
                this._junkVersionDao = new VersionDaoImpl(this);
            }
        }
        return this._junkVersionDao;
    }
}
