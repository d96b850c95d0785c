/*
 * Implements the battery DAO by hand on top of a RoomDatabase. The constructor builds an insertion
 * adapter, a deletion adapter and a shared delete-all statement. Each write method runs its work
 * in a transaction, marks it successful only if nothing throws, and always ends it in finally. The
 * two read methods acquire a RoomSQLiteQuery, run it through DBUtil and map each cursor row to a
 * SceneBatteryData by column index. They then close the cursor and release the query in finally.
 * Every public method first asserts that it is not inside a suspending transaction.
 */
package app.db.battery;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.codec2.DecryptKt;
import com.tk.pws.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SceneBatteryDaoImpl implements SceneBatteryDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<SceneBatteryData> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<SceneBatteryData> deletionAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public SceneBatteryDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<SceneBatteryData>(database) {
      @Override
      public String createQuery() {

        return StringDecoder.decode(new byte[]{}, 77);
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SceneBatteryData item) {
        // Parameter positions 1 to 3 carry time, level and id in that order. A null id is bound as
        // SQL NULL instead of being unboxed.
        statement.bindLong(1, item.getTime());
        statement.bindLong(2, ((long)item.getLevel()));
        if(item.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, ((long)item.getId().intValue()));
        }

      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<SceneBatteryData>(database) {
      @Override
      public String createQuery(

      ) {
        return DecryptKt.decryptString(new byte[]{}, 28);
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SceneBatteryData item) {
        // Only the id is bound, at position 1, and a null id becomes SQL NULL.
        if(item.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, item.getId());
        }

      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        DecryptKt.decryptString(new byte[]{}, 103);
        return StringDecoder.decode(new byte[]{}, 91);
      }
    };
  }

    public static List<Class<?>> getDependencies(

  ) {
    // Reports no dependencies, and the returned empty list is immutable.
    return Collections.emptyList();
  }

  @Override
  public void delete(SceneBatteryData... items) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();

    try {
      // Every item is deleted inside the one transaction, so a failure partway rolls back the
      // earlier deletions too.
      this.deletionAdapter.handleMultiple(items);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }

  }

  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after the
    // transaction ends, so it goes back to the pool even when execution throws.
    SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
    this.database.beginTransaction();

    try {
      statement.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteAllStatement.release(statement);
    }

  }

  @Override
  public void insert(SceneBatteryData... items) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();

    try {
      // All items go in under one transaction, so an exception on any item rolls back the whole
      // batch.
      this.insertionAdapter.insert(items);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }

  }

  @Override
    public List<SceneBatteryData> getAll() {

    StringDecoder.decode(new byte[]{}, 70);
    String sql = DecryptKt.decryptString(new byte[]{}, 182);
        // The query takes zero bound arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
    {
    try {
      // getColumnIndexOrThrow fails before any row is read if the result lacks one of the columns.
      int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 27));
      int levelIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 54));
      int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 101));
      // The list is presized to the row count, and an empty table gives an empty list.
      ArrayList<SceneBatteryData> result = new ArrayList<>(cursor.getCount());
      while(true) {
          // The loop exits only here, once the cursor runs out. The finally block still closes the
          // cursor and releases the query.
          if(!cursor.moveToNext()) {
              return result;
          }

          SceneBatteryData item = new SceneBatteryData();
        item.setTime(cursor.getLong(timeIndex));
        item.setLevel(cursor.getInt(levelIndex));
        // The isNull check keeps a NULL id as null, where getInt alone would return 0.
        Integer id = cursor.isNull(idIndex) ? null : cursor.getInt(idIndex);
        item.setId(id);
        result.add(item);
      }

    }
     finally {
      cursor.close();
      query.release();
    }

    }
  }

  @Override
    public List<SceneBatteryData> getOlderThan(long maxTime) {
    StringDecoder.decode(new byte[]{}, 161);
    String sql = StringDecoder.decode(new byte[]{}, 241);

        // One argument slot is acquired, and maxTime fills it at position 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        query.bindLong(1, maxTime);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
    {
    try {
      // Column lookup and row mapping follow the same steps as getAll, including null handling for
      // id.
      int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 142));
      int levelIndex = CursorUtil.getColumnIndexOrThrow(cursor,StringDecoder.decode(new byte[]{}, 93) );
      int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 122));
      ArrayList<SceneBatteryData> result = new ArrayList<>(cursor.getCount());
      while(true) {
          if(!cursor.moveToNext()) {
              return result;
          }

          SceneBatteryData item = new SceneBatteryData();
        item.setTime(cursor.getLong(timeIndex));
        item.setLevel(cursor.getInt(levelIndex));
        Integer id = cursor.isNull(idIndex) ? null : cursor.getInt(idIndex);
        item.setId(id);
        result.add(item);
      }

    }
     finally {
      // Closing and releasing happen even if mapping throws partway through the rows.
      cursor.close();
      query.release();
    }
    }
  }
}
