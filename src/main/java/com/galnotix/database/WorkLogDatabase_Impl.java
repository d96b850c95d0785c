/*
 * Implements the Room database for the work log: it builds the SQLite open helper whose delegate
 * creates and drops the tables, forwards lifecycle events to registered callbacks and checks a
 * single table's schema on open. Every SQL statement, table name, column name and message is
 * produced at runtime by StringDecoder.decode or DecryptKt.decryptString rather than written as a
 * literal. clearAllTables wraps its statement in a transaction and then runs follow-up statements
 * outside it. The DAO is created lazily on first request and shared afterwards.
 */
package com.galnotix.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.codec2.DecryptKt;
import app.data.db.WorkLogDao;
import app.data.db.WorkLogDaoImpl;
import com.tk.pws.StringDecoder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class WorkLogDatabase_Impl extends WorkLogDatabase {
   /**
    * Written once under the lock in workDao; volatile makes the fully built instance visible to
    * threads that read it without locking.
    */
   private volatile WorkLogDao _workLogDao;

   public WorkLogDatabase_Impl() {
   }

   @Override
   public void clearAllTables() {
      // Room rejects this call on the main thread, so the blocking work below never runs on the UI
      // thread.
      super.assertNotMainThread();
      SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();

      try {
         super.beginTransaction();
         // The single decoded statement runs inside the transaction; setTransactionSuccessful is
         // reached only if it does not throw, so a failure rolls it back.
         database.execSQL(StringDecoder.decode(new byte[]{}, 66));
         super.setTransactionSuccessful();
      } catch (Throwable e) {
         // the failure path uses its own encoded statements before rethrowing
         super.endTransaction();
         // The query result is closed at once, so only the statement's side effect is used.
         database.query(DecryptKt.decryptString(new byte[]{}, 59)).close();
         // The second statement runs only when no enclosing transaction is still open on this
         // connection.
         if (!database.inTransaction()) {
            database.execSQL(DecryptKt.decryptString(new byte[]{}, 18));
         }
         // The original Throwable is rethrown after cleanup, so callers still see the failure; the
         // code after the catch block is never reached on this path.
         throw e;
      }
      // On success the transaction is ended here, then the same pattern as the failure path
      // follows with different decode arguments: a query closed immediately, then a statement run
      // only outside any transaction.
      super.endTransaction();
      database.query(StringDecoder.decode(new byte[]{}, 114)).close();
      if (!database.inTransaction()) {
         database.execSQL(DecryptKt.decryptString(new byte[]{}, 58));
      }
   }

   @Override
   public InvalidationTracker createInvalidationTracker() {
      // Both maps are empty, so no shadow tables or views are mapped; only the one decoded table
      // name passed last is tracked for invalidation.
      HashMap<String, String> shadowTables = new HashMap<>(0);
      HashMap<String, Set<String>> viewTables = new HashMap<>(0);
      return new InvalidationTracker(this, shadowTables, viewTables, StringDecoder.decode(new byte[]{}, 135));
   }

   @Override
   public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // The factory from the configuration builds the helper; the RoomOpenHelper callback drives
      // creation, migration, validation and opening through the delegate below.
      SupportSQLiteOpenHelper helper = configuration.sqliteOpenHelperFactory.create(
              SupportSQLiteOpenHelper.Configuration
                      .builder(configuration.context)
                      .name(configuration.name)
                      .callback(
                              new RoomOpenHelper(
                                      configuration,
                                      new RoomOpenHelper.Delegate(1) {
                                         // Called when the database file is new; the three decoded
                                         // statements run in this order.
                                         @Override
                                         public void createAllTables(SupportSQLiteDatabase database) {
                                            database.execSQL(
                                                    StringDecoder.decode(new byte[]{}, 134)
                                            );
                                            database.execSQL(
                                                    StringDecoder.decode(new byte[]{}, 105)
                                            );
                                            database.execSQL(
                                                    StringDecoder.decode(new byte[]{}, 137)
                                            );
                                         }

                                         // The drop statement uses the same decode call as the
                                         // failure path of clearAllTables; each registered
                                         // callback is then told of the destructive migration on
                                         // the same database.
                                         @Override
                                         public void dropAllTables(SupportSQLiteDatabase database) {
                                            database.execSQL(DecryptKt.decryptString(new byte[]{}, 18));
                                            if (WorkLogDatabase_Impl.this.mCallbacks != null) {
                                               int size = WorkLogDatabase_Impl.this.mCallbacks.size();

                                               for (int i = 0; i < size; i++) {
                                                  ((RoomDatabase.Callback) WorkLogDatabase_Impl.this.mCallbacks.get(i))
                                                          .onDestructiveMigration(database);
                                               }
                                            }
                                         }

                                         // Forwards creation to each registered callback in list
                                         // order; nothing happens when no callbacks were
                                         // registered.
                                         @Override
                                         public void onCreate(SupportSQLiteDatabase database) {
                                            if (WorkLogDatabase_Impl.this.mCallbacks != null) {
                                               int size = WorkLogDatabase_Impl.this.mCallbacks.size();

                                               for (int i = 0; i < size; i++) {
                                                  ((RoomDatabase.Callback) WorkLogDatabase_Impl.this.mCallbacks
                                                          .get(i))
                                                          .onCreate(database);
                                               }
                                            }
                                         }

                                         // mDatabase is assigned and the invalidation tracker
                                         // initialised before the callbacks run, so callbacks
                                         // already see an open, tracked database.
                                         @Override
                                         public void onOpen(SupportSQLiteDatabase database) {
                                            WorkLogDatabase_Impl.this.mDatabase = database;
                                            WorkLogDatabase_Impl.this.internalInitInvalidationTracker(
                                                    database
                                            );
                                            if (WorkLogDatabase_Impl.this.mCallbacks != null) {
                                               int size = WorkLogDatabase_Impl.this.mCallbacks.size();

                                               for (int i = 0; i < size; i++) {
                                                  ((RoomDatabase.Callback) WorkLogDatabase_Impl.this.mCallbacks
                                                          .get(i))
                                                          .onOpen(database);
                                               }
                                            }
                                         }

                                         @Override
                                         public void onPostMigrate(SupportSQLiteDatabase database) {
                                         }

                                         // Room's helper removes full-text-search sync triggers
                                         // before migration so they do not fire against a changing
                                         // schema.
                                         @Override
                                         public void onPreMigrate(SupportSQLiteDatabase database) {
                                            DBUtil.dropFtsSyncTriggers(database);
                                         }

                                         // Builds the expected table description and compares it
                                         // with what SQLite reports for the decoded table name; a
                                         // mismatch returns an invalid result, which
                                         // RoomOpenHelper reports as an error instead of opening.
                                         @Override
                                         public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
                                            // Each column entry gives name, type, not-null,
                                            // primary-key position, default and origin; the first
                                            // column has position 1 and the others 0, so exactly
                                            // one column forms the primary key.
                                            HashMap<String, TableInfo.Column> columns = new HashMap<>(3);
                                            columns.put(
                                                    DecryptKt.decryptString(new byte[]{}, 124),
                                                    new TableInfo.Column(
                                                            StringDecoder.decode(new byte[]{}, 30),
                                                            DecryptKt.decryptString(new byte[]{}, 32),
                                                            true,
                                                            1,
                                                            null,
                                                            1
                                                    )
                                            );
                                            columns.put(
                                                    StringDecoder.decode(new byte[]{}, 217),
                                                    new TableInfo.Column(
                                                            DecryptKt.decryptString(new byte[]{}, 208),
                                                            DecryptKt.decryptString(new byte[]{}, 0),
                                                            true,
                                                            0,
                                                            null,
                                                            1
                                                    )
                                            );
                                            columns.put(
                                                    DecryptKt.decryptString(new byte[]{}, 149),
                                                    new TableInfo.Column(
                                                            DecryptKt.decryptString(new byte[]{}, 182),
                                                            StringDecoder.decode(new byte[]{}, 12),
                                                            true,
                                                            0,
                                                            null,
                                                            1
                                                    )
                                            );
                                            // Empty sets mean the existing table must declare no
                                            // foreign keys and no indices for the comparison to
                                            // pass.
                                            HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
                                            HashSet<TableInfo.Index> indices = new HashSet<>(0);
                                            TableInfo expected = new TableInfo(
                                                    StringDecoder.decode(new byte[]{}, 126), columns, foreignKeys, indices
                                            );
                                            TableInfo existing = TableInfo.read(
                                                    database, StringDecoder.decode(new byte[]{}, 108)
                                            );
                                            String message;
                                            // TableInfo equality covers the table name, columns,
                                            // foreign keys and indices together, so any difference
                                            // in these fails validation.
                                            if (!expected.equals(existing)) {
                                               // The message joins a decoded prefix, the expected
                                               // description, a decoded separator and the found
                                               // description.
                                               StringBuilder builder = new StringBuilder();
                                               builder.append(StringDecoder.decode(new byte[]{}, 205));
                                               builder.append(expected);
                                               builder.append(DecryptKt.decryptString(new byte[]{}, 190));
                                               builder.append(existing);
                                               message = builder.toString();
                                               return new RoomOpenHelper.ValidationResult(false, message);
                                            } else {
                                               return new RoomOpenHelper.ValidationResult(true, null);
                                            }
                                         }
                                      },
                                      DecryptKt.decryptString(new byte[]{}, 180),
                                      DecryptKt.decryptString(new byte[]{}, 58)
                              )
                      )
                      .build()
      );
      return helper;
   }

   @Override
   public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
      // No automatic migrations are declared, so an empty list is returned.
      return Arrays.asList(new Migration[0]);
   }

   @Override
   public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
      // A fresh empty set: no automatic-migration spec classes are required.
      return new HashSet<>();
   }

   @Override
   public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      // The map has a single entry keyed by the DAO class, holding whatever list
      // WorkLogDaoImpl.emptyList returns.
      HashMap converters = new HashMap();
      converters.put(WorkLogDao.class, WorkLogDaoImpl.emptyList());
      return converters;
   }

   @Override
   public WorkLogDao workDao() {
      // Fast path without locking once the DAO exists; the second null check inside the lock stops
      // two threads from each building one.
      if (this._workLogDao != null) {
         return this._workLogDao;
      } else {
         synchronized (this) {
            if (this._workLogDao == null) {
               this._workLogDao = new WorkLogDaoImpl(this);
            }

            return this._workLogDao;
         }
      }
   }
}
