/*
 * Reads CleanRecord rows from a Room database through hand-built queries and returns them as lists
 * or as a single record. Each query method gets its SQL text and column names from
 * StringDecoder.decode or DecryptKt.decryptString. It binds its parameters into a pooled
 * RoomSQLiteQuery, checks that no suspending transaction context is active, and runs the statement
 * through DBUtil.query on the one RoomDatabase given at construction. Methods that take a list of
 * strings add one placeholder per element, so their argument count follows the list size. Column
 * positions are resolved once per call, then rows are turned field by field into CleanRecord
 * objects, with SQL NULLs kept as Java nulls.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import app.codec2.DecryptKt;
import app.db.entity.CleanRecord;

import com.tk.pws.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds no state besides the database reference, so calls share only that handle and Room's pool
 * of query objects. Every read is blocking and runs on the calling thread, so callers must keep
 * these methods off any thread that must not wait on disk work.
 */
public final class RecordDaoImpl implements JunkDao {
   /**
    * Database every query runs against. It is set once in the constructor and used both for the
    * transaction check and for executing the cursor query.
    */
   private final RoomDatabase database;

   /**
    * Only stores the given database; nothing is opened or queried here, so the first query method
    * call is the first point where the database is touched.
    */
   public RecordDaoImpl(RoomDatabase __db) {
      this.database = __db;
   }

    /**
     * Returns the immutable list from Collections.emptyList, so a caller that tries to add to it
     * gets an UnsupportedOperationException. It reads no instance state, which is why it can be
     * static.
     */
    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }

   /**
    * Runs a query whose arguments are the given package strings, one placeholder per element, and
    * returns the resulting rows as CleanRecord objects in cursor order. The list must not be null,
    * because its size is read before anything else. An empty list adds no placeholders and
    * acquires the statement with zero arguments.
    */
   @Override
   public List<CleanRecord> findNotInPackages(List<String> packages) {
      // The fixed SQL prefix goes in first, then the placeholders, then the fixed suffix; that
      // order must hold because the generated placeholders sit between the two decoded pieces.
      StringBuilder builder = StringUtil.newStringBuilder();
      builder.append(DecryptKt.decryptString(new byte[]{}, 71));
      // The size is read once and used both for the placeholder count and for the argument
      // capacity of the pooled query, so the two agree.
      int size = packages.size();
      // Appends size question marks separated by commas: for three packages this adds ?,?,? and
      // for zero packages it adds nothing at all.
      StringUtil.appendPlaceholders(builder, size);
      builder.append(StringDecoder.decode(new byte[]{}, 231));
      String sql = builder.toString();
      // acquire takes a query object from Room's shared pool with room for at least this many
      // arguments and stores the SQL on it; 0 + size counts zero fixed arguments ahead of the
      // list. The object has to be handed back with release, which the finally block below does.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0 + size);
      // SQLite argument indices start at 1. With packages [p1, p2, p3] the loop binds p1 to index
      // 1, p2 to index 2 and p3 to index 3.
      int index = 1;

      for(String item : packages) {
         // A null element is bound with bindNull, so that slot carries SQL NULL instead of text;
         // it still uses up an index, so later elements keep their positions.
         if (item == null) {
            query.bindNull(index);
         } else {
            query.bindString(index, item);
         }

         // The index advances for null and non-null elements alike, which keeps every bound
         // position in step with the placeholders appended above.
         ++index;
      }

      // Room throws an IllegalStateException here when this thread carries a suspending
      // transaction context without being inside that transaction. Checking before the query means
      // no cursor is opened in that case.
      this.database.assertNotSuspendingTransaction();
      // The false flag tells DBUtil not to copy the result into memory first, so rows are read
      // from the live cursor. No cancellation signal is passed, so this call gives no way to
      // cancel the query once it starts.
      Cursor cursor = DBUtil.query(this.database, query, false, null);

      // Declared outside the try so it can be returned after the finally block has closed the
      // cursor.
      List<CleanRecord> result;
      try {
         // All ten column indices are resolved once, before any row is read. getColumnIndexOrThrow
         // throws IllegalArgumentException when the result has no column under the decoded name,
         // and the finally block still closes the cursor and releases the query.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 111));
         int firstTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 162));
         int secondTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 143));
         int firstNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 10));
         int secondNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 107));
         int thirdTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 205));
         int fourthTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 173));
         int fifthTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 17));
         int thirdNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 200));
         int sixthTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 191));
         // Presized to the cursor's row count, so appending one record per row does not have to
         // grow the list.
         result = new ArrayList<>(cursor.getCount());

         // moveToNext starts before the first row, so the loop visits rows from first to last and
         // ends at once on an empty result, which leaves an empty list.
         while(cursor.moveToNext()) {
            Long id;
            // Each field is checked with isNull first because the primitive getters cannot express
            // SQL NULL. The boxed Long keeps null apart from zero, so a row with no id gives a
            // record whose id is null rather than 0.
            if (cursor.isNull(idIndex)) {
               id = null;
            } else {
               id = cursor.getLong(idIndex);
            }

            String firstText;
            if (cursor.isNull(firstTextIndex)) {
               firstText = null;
            } else {
               firstText = cursor.getString(firstTextIndex);
            }

            String secondText;
            if (cursor.isNull(secondTextIndex)) {
               secondText = null;
            } else {
               secondText = cursor.getString(secondTextIndex);
            }

            // Integer fields are read with getInt. Under the Cursor contract, a stored value
            // outside the int range gives an implementation-defined result, so only int-sized
            // values come back unchanged.
            Integer firstNumber;
            if (cursor.isNull(firstNumberIndex)) {
               firstNumber = null;
            } else {
               firstNumber = cursor.getInt(firstNumberIndex);
            }

            Integer secondNumber;
            if (cursor.isNull(secondNumberIndex)) {
               secondNumber = null;
            } else {
               secondNumber = cursor.getInt(secondNumberIndex);
            }

            String thirdText;
            if (cursor.isNull(thirdTextIndex)) {
               thirdText = null;
            } else {
               thirdText = cursor.getString(thirdTextIndex);
            }

            String fourthText;
            if (cursor.isNull(fourthTextIndex)) {
               fourthText = null;
            } else {
               fourthText = cursor.getString(fourthTextIndex);
            }

            String fifthText;
            if (cursor.isNull(fifthTextIndex)) {
               fifthText = null;
            } else {
               fifthText = cursor.getString(fifthTextIndex);
            }

            Integer thirdNumber;
            if (cursor.isNull(thirdNumberIndex)) {
               thirdNumber = null;
            } else {
               thirdNumber = cursor.getInt(thirdNumberIndex);
            }

            String sixthText;
            if (cursor.isNull(sixthTextIndex)) {
               sixthText = null;
            } else {
               sixthText = cursor.getString(sixthTextIndex);
            }

            // The ten values are passed by position, so this argument order must match
            // CleanRecord's constructor. Swapping two text slots or two number slots would still
            // compile but would put data in the wrong fields.
            CleanRecord record = new CleanRecord(id, firstText, secondText, firstNumber, secondNumber, thirdText, fourthText, fifthText, thirdNumber, sixthText);
            result.add(record);
         }
      } finally {
         // The cursor is closed before the pooled query is released, and both steps run even when
         // a column lookup or a read throws. After release the query object can be reused by
         // another caller, so it must not be touched again.
         cursor.close();
         query.release();
      }

      // Rows come back in the order the cursor produced them; nothing here sorts them or removes
      // duplicates.
      return result;
   }

   /**
    * Binds the given app name strings as a variable-length argument list and collects every
    * returned row as a CleanRecord. With appNames [a1, a2], the SQL gets ?,? between its prefix
    * and suffix and the query is acquired with two arguments. The list must be non-null because
    * size() is called on it.
    */
   @Override
   public List<CleanRecord> findByAppNames(List<String> appNames) {
      StringBuilder builder = StringUtil.newStringBuilder();
      // The decoded prefix and suffix are separate from the ones in findNotInPackages, so this
      // method's statement text is built on its own.
      builder.append(DecryptKt.decryptString(new byte[]{}, 52));
      int size = appNames.size();
      StringUtil.appendPlaceholders(builder, size);
      builder.append(DecryptKt.decryptString(new byte[]{}, 84));
      String sql = builder.toString();
      // The argument count here equals the number of values bound below: one per list element,
      // with no fixed arguments ahead of them.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0 + size);
      int index = 1;

      // Elements are bound in iteration order, so the list's order decides which placeholder gets
      // which name. A name that appears twice is bound twice, like any other element.
      for(String item : appNames) {
         if (item == null) {
            query.bindNull(index);
         } else {
            query.bindString(index, item);
         }

         ++index;
      }

      this.database.assertNotSuspendingTransaction();
      // Runs synchronously on the calling thread and returns a cursor over the result, which this
      // method must close itself.
      Cursor cursor = DBUtil.query(this.database, query, false, null);

      List<CleanRecord> result;
      try {
         // Columns are found by name rather than by position, so the column order in the SQL does
         // not matter as long as every decoded name is present.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 18));
         int firstTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 74));
         int secondTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 246));
         int firstNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 40));
         int secondNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 75));
         int thirdTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 118));
         int fourthTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 159));
         int fifthTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 63));
         int thirdNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 224));
         int sixthTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 15));
         // Capacity comes from the row count, so the list is sized before the first record is
         // added.
         result = new ArrayList<>(cursor.getCount());

         // An empty result skips the loop and returns an empty list, not null.
         while(cursor.moveToNext()) {
            Long id;
            if (cursor.isNull(idIndex)) {
               id = null;
            } else {
               id = cursor.getLong(idIndex);
            }

            String firstText;
            if (cursor.isNull(firstTextIndex)) {
               firstText = null;
            } else {
               firstText = cursor.getString(firstTextIndex);
            }

            String secondText;
            if (cursor.isNull(secondTextIndex)) {
               secondText = null;
            } else {
               secondText = cursor.getString(secondTextIndex);
            }

            Integer firstNumber;
            if (cursor.isNull(firstNumberIndex)) {
               firstNumber = null;
            } else {
               firstNumber = cursor.getInt(firstNumberIndex);
            }

            Integer secondNumber;
            if (cursor.isNull(secondNumberIndex)) {
               secondNumber = null;
            } else {
               secondNumber = cursor.getInt(secondNumberIndex);
            }

            String thirdText;
            if (cursor.isNull(thirdTextIndex)) {
               thirdText = null;
            } else {
               thirdText = cursor.getString(thirdTextIndex);
            }

            String fourthText;
            if (cursor.isNull(fourthTextIndex)) {
               fourthText = null;
            } else {
               fourthText = cursor.getString(fourthTextIndex);
            }

            String fifthText;
            if (cursor.isNull(fifthTextIndex)) {
               fifthText = null;
            } else {
               fifthText = cursor.getString(fifthTextIndex);
            }

            Integer thirdNumber;
            if (cursor.isNull(thirdNumberIndex)) {
               thirdNumber = null;
            } else {
               thirdNumber = cursor.getInt(thirdNumberIndex);
            }

            String sixthText;
            if (cursor.isNull(sixthTextIndex)) {
               sixthText = null;
            } else {
               sixthText = cursor.getString(sixthTextIndex);
            }

            // One CleanRecord is built and appended per row, so the returned list has exactly as
            // many entries as the cursor has rows.
            CleanRecord record = new CleanRecord(id, firstText, secondText, firstNumber, secondNumber, thirdText, fourthText, fifthText, thirdNumber, sixthText);
            result.add(record);
         }
      } finally {
         // Cleanup runs whether the loop finishes or throws, so the pooled query goes back to the
         // pool on both paths.
         cursor.close();
         query.release();
      }

      return result;
   }

   /**
    * Combines one int argument with a variable list of package strings. The category is bound
    * first, at index 1, and the list fills indices 2 onward, so in the SQL text the category's
    * placeholder has to come before the generated run of placeholders.
    */
   @Override
   public List<CleanRecord> findByCategoryAndPackages(List<String> packages, int category) {
      StringBuilder builder = StringUtil.newStringBuilder();
      // The fixed prefix is built from three decoded pieces appended in sequence before the
      // placeholders. Together they form the statement text, so reordering these appends changes
      // the SQL.
      builder.append(DecryptKt.decryptString(new byte[]{}, 231));
      builder.append(StringDecoder.decode(new byte[]{}, 220));
      builder.append(DecryptKt.decryptString(new byte[]{}, 255));
      int size = packages.size();
      StringUtil.appendPlaceholders(builder, size);
      builder.append(DecryptKt.decryptString(new byte[]{}, 247));
      String sql = builder.toString();
      // 1 + size counts the single category argument plus one slot per package. For packages [p1,
      // p2] and category 4, the query holds three arguments: 4 at index 1, p1 at 2 and p2 at 3.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1 + size);
      // bindLong widens the int category to long with no change in value; there is no range check
      // on it.
      query.bindLong(1, category);
      // Starting at 2 leaves index 1 to the category bound just above; starting at 1 would
      // overwrite it with the first package.
      int index = 2;

      // Null packages are bound as SQL NULL and still take up their own index, as in the other
      // list-based queries.
      for(String item : packages) {
         if (item == null) {
            query.bindNull(index);
         } else {
            query.bindString(index, item);
         }

         ++index;
      }

      this.database.assertNotSuspendingTransaction();
      // The transaction check has already passed at this point, so the only failures left are from
      // running the query or reading its columns.
      Cursor cursor = DBUtil.query(this.database, query, false, null);

      List<CleanRecord> result;
      try {
         // All ten column indices are resolved before iteration, so a missing column fails before
         // any record is built and no partial list is returned.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 27));
         int firstTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 8));
         int secondTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 18));
         int firstNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 188));
         int secondNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 45));
         int thirdTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 199));
         int fourthTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 195));
         int fifthTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 202));
         int thirdNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 124));
         int sixthTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 253));
         // The result list exists only once the column lookups have all succeeded.
         result = new ArrayList<>(cursor.getCount());

         // Iteration begins before the first row, so a query with no matches returns an empty
         // list.
         while(cursor.moveToNext()) {
            Long id;
            if (cursor.isNull(idIndex)) {
               id = null;
            } else {
               id = cursor.getLong(idIndex);
            }

            String firstText;
            if (cursor.isNull(firstTextIndex)) {
               firstText = null;
            } else {
               firstText = cursor.getString(firstTextIndex);
            }

            String secondText;
            if (cursor.isNull(secondTextIndex)) {
               secondText = null;
            } else {
               secondText = cursor.getString(secondTextIndex);
            }

            Integer firstNumber;
            if (cursor.isNull(firstNumberIndex)) {
               firstNumber = null;
            } else {
               firstNumber = cursor.getInt(firstNumberIndex);
            }

            Integer secondNumber;
            if (cursor.isNull(secondNumberIndex)) {
               secondNumber = null;
            } else {
               secondNumber = cursor.getInt(secondNumberIndex);
            }

            String thirdText;
            if (cursor.isNull(thirdTextIndex)) {
               thirdText = null;
            } else {
               thirdText = cursor.getString(thirdTextIndex);
            }

            String fourthText;
            if (cursor.isNull(fourthTextIndex)) {
               fourthText = null;
            } else {
               fourthText = cursor.getString(fourthTextIndex);
            }

            String fifthText;
            if (cursor.isNull(fifthTextIndex)) {
               fifthText = null;
            } else {
               fifthText = cursor.getString(fifthTextIndex);
            }

            Integer thirdNumber;
            if (cursor.isNull(thirdNumberIndex)) {
               thirdNumber = null;
            } else {
               thirdNumber = cursor.getInt(thirdNumberIndex);
            }

            String sixthText;
            if (cursor.isNull(sixthTextIndex)) {
               sixthText = null;
            } else {
               sixthText = cursor.getString(sixthTextIndex);
            }

            // Each record is built only from values read on the current row; nothing carries over
            // between iterations because every local is assigned again for each row.
            CleanRecord record = new CleanRecord(id, firstText, secondText, firstNumber, secondNumber, thirdText, fourthText, fifthText, thirdNumber, sixthText);
            result.add(record);
         }
      } finally {
         // Closing the cursor and releasing the query here frees both the database resources and
         // the pooled object, on the normal path and on a thrown exception.
         cursor.close();
         query.release();
      }

      return result;
   }

   /**
    * Runs a single-argument query with fileType bound at index 1 and returns every resulting row
    * as a CleanRecord. Unlike the list-based methods, the SQL text is fixed, so no builder or
    * placeholder step is needed.
    */
   @Override
   public List<CleanRecord> findByFileType(int fileType) {
      DecryptKt.decryptString(new byte[]{}, 23);
      // The argument count of 1 matches the single bindLong below; the SQL text is taken straight
      // from StringDecoder.decode.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, 173), 1);
      // The int fileType is widened to long for binding; any int value is accepted, with no range
      // check here.
      query.bindLong(1, fileType);
      this.database.assertNotSuspendingTransaction();
      // The cursor returned here is owned by this method and closed in the finally block below.
      Cursor cursor = DBUtil.query(this.database, query, false, null);

      List<CleanRecord> result;
      try {
         // The column names are decoded again for this method rather than shared with other
         // methods, so each method resolves its own positions.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 162));
         int firstTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 83));
         int secondTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 175));
         int firstNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 75));
         int secondNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 207));
         int thirdTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 230));
         int fourthTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 227));
         int fifthTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 243));
         int thirdNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 38));
         int sixthTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 8));
         // The list starts sized to the row count, so a query with many matches does not
         // reallocate during the loop.
         result = new ArrayList<>(cursor.getCount());

         // Every row the cursor returns becomes one entry, in the cursor's order.
         while(cursor.moveToNext()) {
            Long id;
            if (cursor.isNull(idIndex)) {
               id = null;
            } else {
               id = cursor.getLong(idIndex);
            }

            String firstText;
            if (cursor.isNull(firstTextIndex)) {
               firstText = null;
            } else {
               firstText = cursor.getString(firstTextIndex);
            }

            String secondText;
            if (cursor.isNull(secondTextIndex)) {
               secondText = null;
            } else {
               secondText = cursor.getString(secondTextIndex);
            }

            Integer firstNumber;
            if (cursor.isNull(firstNumberIndex)) {
               firstNumber = null;
            } else {
               firstNumber = cursor.getInt(firstNumberIndex);
            }

            Integer secondNumber;
            if (cursor.isNull(secondNumberIndex)) {
               secondNumber = null;
            } else {
               secondNumber = cursor.getInt(secondNumberIndex);
            }

            String thirdText;
            if (cursor.isNull(thirdTextIndex)) {
               thirdText = null;
            } else {
               thirdText = cursor.getString(thirdTextIndex);
            }

            String fourthText;
            if (cursor.isNull(fourthTextIndex)) {
               fourthText = null;
            } else {
               fourthText = cursor.getString(fourthTextIndex);
            }

            String fifthText;
            if (cursor.isNull(fifthTextIndex)) {
               fifthText = null;
            } else {
               fifthText = cursor.getString(fifthTextIndex);
            }

            Integer thirdNumber;
            if (cursor.isNull(thirdNumberIndex)) {
               thirdNumber = null;
            } else {
               thirdNumber = cursor.getInt(thirdNumberIndex);
            }

            String sixthText;
            if (cursor.isNull(sixthTextIndex)) {
               sixthText = null;
            } else {
               sixthText = cursor.getString(sixthTextIndex);
            }

            // The same positional constructor order as the other readers is used, so the fields of
            // records from different queries line up.
            CleanRecord record = new CleanRecord(id, firstText, secondText, firstNumber, secondNumber, thirdText, fourthText, fifthText, thirdNumber, sixthText);
            result.add(record);
         }
      } finally {
         // Runs on both the success and failure paths, so a thrown read does not leave the cursor
         // open.
         cursor.close();
         query.release();
      }

      return result;
   }

   /**
    * Binds two int arguments, category to index 1 and fileType to index 2, and returns all
    * resulting rows. Both are ints, so swapping them at the call site compiles but gives each
    * value to the other's placeholder.
    */
   @Override
   public List<CleanRecord> findByCategoryAndFileType(int category, int fileType) {
      StringDecoder.decode(new byte[]{}, 6);
      // The statement is acquired with exactly two argument slots, for the two bindLong calls that
      // follow.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(DecryptKt.decryptString(new byte[]{}, 191), 2);
      // Example: findByCategoryAndFileType(3, 7) binds 3 at index 1 and 7 at index 2.
      query.bindLong(1, category);
      query.bindLong(2, fileType);
      this.database.assertNotSuspendingTransaction();
      // No cancellation signal is passed, so once started the query runs to completion or fails.
      Cursor cursor = DBUtil.query(this.database, query, false, null);

      List<CleanRecord> result;
      try {
         // Each lookup throws if its column is absent, before any value is read from the result.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 91));
         int firstTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 255));
         int secondTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 30));
         int firstNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 143));
         int secondNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 80));
         int thirdTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 125));
         int fourthTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 160));
         int fifthTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 60));
         int thirdNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 220));
         int sixthTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 43));
         // Presized from getCount, which is read once before iteration.
         result = new ArrayList<>(cursor.getCount());

         // An empty result returns an empty list, not null.
         while(cursor.moveToNext()) {
            Long id;
            if (cursor.isNull(idIndex)) {
               id = null;
            } else {
               id = cursor.getLong(idIndex);
            }

            String firstText;
            if (cursor.isNull(firstTextIndex)) {
               firstText = null;
            } else {
               firstText = cursor.getString(firstTextIndex);
            }

            String secondText;
            if (cursor.isNull(secondTextIndex)) {
               secondText = null;
            } else {
               secondText = cursor.getString(secondTextIndex);
            }

            Integer firstNumber;
            if (cursor.isNull(firstNumberIndex)) {
               firstNumber = null;
            } else {
               firstNumber = cursor.getInt(firstNumberIndex);
            }

            Integer secondNumber;
            if (cursor.isNull(secondNumberIndex)) {
               secondNumber = null;
            } else {
               secondNumber = cursor.getInt(secondNumberIndex);
            }

            String thirdText;
            if (cursor.isNull(thirdTextIndex)) {
               thirdText = null;
            } else {
               thirdText = cursor.getString(thirdTextIndex);
            }

            String fourthText;
            if (cursor.isNull(fourthTextIndex)) {
               fourthText = null;
            } else {
               fourthText = cursor.getString(fourthTextIndex);
            }

            String fifthText;
            if (cursor.isNull(fifthTextIndex)) {
               fifthText = null;
            } else {
               fifthText = cursor.getString(fifthTextIndex);
            }

            Integer thirdNumber;
            if (cursor.isNull(thirdNumberIndex)) {
               thirdNumber = null;
            } else {
               thirdNumber = cursor.getInt(thirdNumberIndex);
            }

            String sixthText;
            if (cursor.isNull(sixthTextIndex)) {
               sixthText = null;
            } else {
               sixthText = cursor.getString(sixthTextIndex);
            }

            // The record takes all ten fields of the current row in constructor order.
            CleanRecord record = new CleanRecord(id, firstText, secondText, firstNumber, secondNumber, thirdText, fourthText, fifthText, thirdNumber, sixthText);
            result.add(record);
         }
      } finally {
         // The cursor is closed first and the pooled query is released second, on every exit from
         // the try block.
         cursor.close();
         query.release();
      }

      return result;
   }

   /**
    * Looks up one record by a long id bound at index 1 and returns it, or null when the query
    * yields no rows, so callers have to handle a null result.
    */
   @Override
   public CleanRecord findById(long recordId) {
      StringDecoder.decode(new byte[]{}, 173);
      // One argument slot for the id; the long is bound unchanged, with no narrowing.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(DecryptKt.decryptString(new byte[]{}, 103), 1);
      query.bindLong(1, recordId);
      this.database.assertNotSuspendingTransaction();
      // The cursor returned here is used for at most one row below.
      Cursor cursor = DBUtil.query(this.database, query, false, null);

      CleanRecord record;
      try {
         // The columns are resolved even when the result turns out to be empty, so a missing
         // column throws before the empty-result check.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 194));
         int firstTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 8));
         int secondTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 61));
         int firstNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 70));
         int secondNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 208));
         int thirdTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 104));
         int fourthTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 168));
         int fifthTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 114));
         int thirdNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 61));
         int sixthTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 115));
         // moveToFirst reads only the first row. If the query returns several rows, the rest are
         // ignored; if it returns none, the method falls through to null. No list is built here,
         // so getCount is not read.
         if (cursor.moveToFirst()) {
            Long id;
            if (cursor.isNull(idIndex)) {
               id = null;
            } else {
               id = cursor.getLong(idIndex);
            }

            String firstText;
            if (cursor.isNull(firstTextIndex)) {
               firstText = null;
            } else {
               firstText = cursor.getString(firstTextIndex);
            }

            String secondText;
            if (cursor.isNull(secondTextIndex)) {
               secondText = null;
            } else {
               secondText = cursor.getString(secondTextIndex);
            }

            Integer firstNumber;
            if (cursor.isNull(firstNumberIndex)) {
               firstNumber = null;
            } else {
               firstNumber = cursor.getInt(firstNumberIndex);
            }

            Integer secondNumber;
            if (cursor.isNull(secondNumberIndex)) {
               secondNumber = null;
            } else {
               secondNumber = cursor.getInt(secondNumberIndex);
            }

            String thirdText;
            if (cursor.isNull(thirdTextIndex)) {
               thirdText = null;
            } else {
               thirdText = cursor.getString(thirdTextIndex);
            }

            String fourthText;
            if (cursor.isNull(fourthTextIndex)) {
               fourthText = null;
            } else {
               fourthText = cursor.getString(fourthTextIndex);
            }

            String fifthText;
            if (cursor.isNull(fifthTextIndex)) {
               fifthText = null;
            } else {
               fifthText = cursor.getString(fifthTextIndex);
            }

            Integer thirdNumber;
            if (cursor.isNull(thirdNumberIndex)) {
               thirdNumber = null;
            } else {
               thirdNumber = cursor.getInt(thirdNumberIndex);
            }

            String sixthText;
            if (cursor.isNull(sixthTextIndex)) {
               sixthText = null;
            } else {
               sixthText = cursor.getString(sixthTextIndex);
            }

            // The single record is built in the same positional order the list readers use.
            record = new CleanRecord(id, firstText, secondText, firstNumber, secondNumber, thirdText, fourthText, fifthText, thirdNumber, sixthText);
         } else {
            // An absent row is reported as a null return rather than as an exception.
            record = null;
         }
      } finally {
         // Cleanup runs on both the found and not-found paths, so a null return still leaves no
         // cursor open.
         cursor.close();
         query.release();
      }

      // Returns the record or null, after the cursor has already been closed.
      return record;
   }

   /**
    * Runs a query with one string argument and returns every resulting row. A null appName is
    * accepted and bound as SQL NULL rather than rejected.
    */
   @Override
   public List<CleanRecord> findByAppName(String appName) {
      DecryptKt.decryptString(new byte[]{}, 167);
      // The one argument slot is filled by exactly one of the two branches below.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(DecryptKt.decryptString(new byte[]{}, 94), 1);
      // bindNull is used for a null name, so the slot holds SQL NULL; a non-null name is bound as
      // text.
      if (appName == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, appName);
      }

      this.database.assertNotSuspendingTransaction();
      // The query runs only after the single argument is bound, so its slot is filled before
      // execution.
      Cursor cursor = DBUtil.query(this.database, query, false, null);

      List<CleanRecord> result;
      try {
         // Column positions are looked up by name, so they do not depend on the SQL listing
         // columns in a particular order.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 238));
         int firstTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 110));
         int secondTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 108));
         int firstNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 12));
         int secondNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 42));
         int thirdTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 164));
         int fourthTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 106));
         int fifthTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 12));
         int thirdNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 9));
         int sixthTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 134));
         // Sized from the row count before the loop starts.
         result = new ArrayList<>(cursor.getCount());

         // Each step of the loop turns one row into one record, starting from the first row.
         while(cursor.moveToNext()) {
            Long id;
            if (cursor.isNull(idIndex)) {
               id = null;
            } else {
               id = cursor.getLong(idIndex);
            }

            String firstText;
            if (cursor.isNull(firstTextIndex)) {
               firstText = null;
            } else {
               firstText = cursor.getString(firstTextIndex);
            }

            String secondText;
            if (cursor.isNull(secondTextIndex)) {
               secondText = null;
            } else {
               secondText = cursor.getString(secondTextIndex);
            }

            Integer firstNumber;
            if (cursor.isNull(firstNumberIndex)) {
               firstNumber = null;
            } else {
               firstNumber = cursor.getInt(firstNumberIndex);
            }

            Integer secondNumber;
            if (cursor.isNull(secondNumberIndex)) {
               secondNumber = null;
            } else {
               secondNumber = cursor.getInt(secondNumberIndex);
            }

            String thirdText;
            if (cursor.isNull(thirdTextIndex)) {
               thirdText = null;
            } else {
               thirdText = cursor.getString(thirdTextIndex);
            }

            String fourthText;
            if (cursor.isNull(fourthTextIndex)) {
               fourthText = null;
            } else {
               fourthText = cursor.getString(fourthTextIndex);
            }

            String fifthText;
            if (cursor.isNull(fifthTextIndex)) {
               fifthText = null;
            } else {
               fifthText = cursor.getString(fifthTextIndex);
            }

            Integer thirdNumber;
            if (cursor.isNull(thirdNumberIndex)) {
               thirdNumber = null;
            } else {
               thirdNumber = cursor.getInt(thirdNumberIndex);
            }

            String sixthText;
            if (cursor.isNull(sixthTextIndex)) {
               sixthText = null;
            } else {
               sixthText = cursor.getString(sixthTextIndex);
            }

            // Ten values in constructor order; a change to CleanRecord's parameter order would
            // need the same change here and in every other reader.
            CleanRecord record = new CleanRecord(id, firstText, secondText, firstNumber, secondNumber, thirdText, fourthText, fifthText, thirdNumber, sixthText);
            result.add(record);
         }
      } finally {
         // Runs after the loop or after any exception, returning the pooled query object to Room.
         cursor.close();
         query.release();
      }

      return result;
   }

   /**
    * Returns all rows for the int category bound at index 1, with the same row conversion the
    * other list readers use.
    */
   @Override
   public List<CleanRecord> findByCategory(int category) {
      DecryptKt.decryptString(new byte[]{}, 93);
      // The statement text is fixed and needs exactly one argument slot.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(DecryptKt.decryptString(new byte[]{}, 241), 1);
      // Example: findByCategory(2) binds the long value 2 at index 1.
      query.bindLong(1, category);
      this.database.assertNotSuspendingTransaction();
      // Executed without copying the result, so rows are read as the loop below advances.
      Cursor cursor = DBUtil.query(this.database, query, false, null);

      List<CleanRecord> result;
      try {
         // Resolved once for the whole result rather than once per row.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 201));
         int firstTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 98));
         int secondTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 254));
         int firstNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 157));
         int secondNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 221));
         int thirdTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 205));
         int fourthTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 1));
         int fifthTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 49));
         int thirdNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 68));
         int sixthTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 125));
         // The list capacity matches the number of rows the cursor reports.
         result = new ArrayList<>(cursor.getCount());

         // A result with no rows leaves the list empty.
         while(cursor.moveToNext()) {
            Long id;
            if (cursor.isNull(idIndex)) {
               id = null;
            } else {
               id = cursor.getLong(idIndex);
            }

            String firstText;
            if (cursor.isNull(firstTextIndex)) {
               firstText = null;
            } else {
               firstText = cursor.getString(firstTextIndex);
            }

            String secondText;
            if (cursor.isNull(secondTextIndex)) {
               secondText = null;
            } else {
               secondText = cursor.getString(secondTextIndex);
            }

            Integer firstNumber;
            if (cursor.isNull(firstNumberIndex)) {
               firstNumber = null;
            } else {
               firstNumber = cursor.getInt(firstNumberIndex);
            }

            Integer secondNumber;
            if (cursor.isNull(secondNumberIndex)) {
               secondNumber = null;
            } else {
               secondNumber = cursor.getInt(secondNumberIndex);
            }

            String thirdText;
            if (cursor.isNull(thirdTextIndex)) {
               thirdText = null;
            } else {
               thirdText = cursor.getString(thirdTextIndex);
            }

            String fourthText;
            if (cursor.isNull(fourthTextIndex)) {
               fourthText = null;
            } else {
               fourthText = cursor.getString(fourthTextIndex);
            }

            String fifthText;
            if (cursor.isNull(fifthTextIndex)) {
               fifthText = null;
            } else {
               fifthText = cursor.getString(fifthTextIndex);
            }

            Integer thirdNumber;
            if (cursor.isNull(thirdNumberIndex)) {
               thirdNumber = null;
            } else {
               thirdNumber = cursor.getInt(thirdNumberIndex);
            }

            String sixthText;
            if (cursor.isNull(sixthTextIndex)) {
               sixthText = null;
            } else {
               sixthText = cursor.getString(sixthTextIndex);
            }

            // Records are appended in cursor order, one per row.
            CleanRecord record = new CleanRecord(id, firstText, secondText, firstNumber, secondNumber, thirdText, fourthText, fifthText, thirdNumber, sixthText);
            result.add(record);
         }
      } finally {
         // The cursor is closed before the query goes back to the pool.
         cursor.close();
         query.release();
      }

      return result;
   }

   /**
    * Binds the list elements to indices 1 through size, with no fixed argument before them, using
    * its own decoded SQL prefix and suffix.
    */
   @Override
   public List<CleanRecord> findByPackages(List<String> packages) {
      StringBuilder builder = StringUtil.newStringBuilder();
      builder.append(StringDecoder.decode(new byte[]{}, 145));
      int size = packages.size();
      // For an empty packages list nothing is appended between prefix and suffix, and no argument
      // is bound, so the statement runs with zero arguments.
      StringUtil.appendPlaceholders(builder, size);
      builder.append(StringDecoder.decode(new byte[]{}, 173));
      String sql = builder.toString();
      // Capacity equals the list size, one slot per bound element.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0 + size);
      int index = 1;

      // Iterates in list order, so the first element lands at index 1 and the last at index size.
      for(String item : packages) {
         if (item == null) {
            query.bindNull(index);
         } else {
            query.bindString(index, item);
         }

         ++index;
      }

      this.database.assertNotSuspendingTransaction();
      // Runs the built statement on the calling thread and returns its cursor.
      Cursor cursor = DBUtil.query(this.database, query, false, null);

      List<CleanRecord> result;
      try {
         // A missing column makes this lookup throw before any row is read, and the finally block
         // still cleans up.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 189));
         int firstTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 86));
         int secondTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 226));
         int firstNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 42));
         int secondNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 207));
         int thirdTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 169));
         int fourthTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 188));
         int fifthTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 232));
         int thirdNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 226));
         int sixthTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 224));
         // Presized from the row count, so no reallocation happens while rows are added.
         result = new ArrayList<>(cursor.getCount());

         while(cursor.moveToNext()) {
            Long id;
            if (cursor.isNull(idIndex)) {
               id = null;
            } else {
               id = cursor.getLong(idIndex);
            }

            String firstText;
            if (cursor.isNull(firstTextIndex)) {
               firstText = null;
            } else {
               firstText = cursor.getString(firstTextIndex);
            }

            String secondText;
            if (cursor.isNull(secondTextIndex)) {
               secondText = null;
            } else {
               secondText = cursor.getString(secondTextIndex);
            }

            Integer firstNumber;
            if (cursor.isNull(firstNumberIndex)) {
               firstNumber = null;
            } else {
               firstNumber = cursor.getInt(firstNumberIndex);
            }

            Integer secondNumber;
            if (cursor.isNull(secondNumberIndex)) {
               secondNumber = null;
            } else {
               secondNumber = cursor.getInt(secondNumberIndex);
            }

            String thirdText;
            if (cursor.isNull(thirdTextIndex)) {
               thirdText = null;
            } else {
               thirdText = cursor.getString(thirdTextIndex);
            }

            String fourthText;
            if (cursor.isNull(fourthTextIndex)) {
               fourthText = null;
            } else {
               fourthText = cursor.getString(fourthTextIndex);
            }

            String fifthText;
            if (cursor.isNull(fifthTextIndex)) {
               fifthText = null;
            } else {
               fifthText = cursor.getString(fifthTextIndex);
            }

            Integer thirdNumber;
            if (cursor.isNull(thirdNumberIndex)) {
               thirdNumber = null;
            } else {
               thirdNumber = cursor.getInt(thirdNumberIndex);
            }

            String sixthText;
            if (cursor.isNull(sixthTextIndex)) {
               sixthText = null;
            } else {
               sixthText = cursor.getString(sixthTextIndex);
            }

            // One record per row, with fields passed by position in the constructor's order.
            CleanRecord record = new CleanRecord(id, firstText, secondText, firstNumber, secondNumber, thirdText, fourthText, fifthText, thirdNumber, sixthText);
            result.add(record);
         }
      } finally {
         // Cleanup runs whether the method returns normally or throws.
         cursor.close();
         query.release();
      }

      return result;
   }

   /**
    * Takes the same parameter shapes as findByCategoryAndPackages, with category at index 1 and
    * packages from index 2, but builds its statement from different decoded pieces. The list must
    * be non-null; an empty list leaves only the category argument.
    */
   @Override
   public List<CleanRecord> findByCategoryExcludingPackages(List<String> packages, int category) {
      StringBuilder builder = StringUtil.newStringBuilder();
      // Three decoded pieces form the prefix in this order; the placeholders follow them, and one
      // more decoded piece closes the statement.
      builder.append(StringDecoder.decode(new byte[]{}, 32));
      builder.append(StringDecoder.decode(new byte[]{}, 34));
      builder.append(StringDecoder.decode(new byte[]{}, 194));
      int size = packages.size();
      StringUtil.appendPlaceholders(builder, size);
      builder.append(DecryptKt.decryptString(new byte[]{}, 43));
      String sql = builder.toString();
      // For packages [p1] and category 9, this acquires two argument slots: 9 at index 1 and p1 at
      // index 2.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1 + size);
      query.bindLong(1, category);
      // Index 1 is already taken by the category, so package binding starts at 2.
      int index = 2;

      // Each element, null or not, takes the next index in order.
      for(String item : packages) {
         if (item == null) {
            query.bindNull(index);
         } else {
            query.bindString(index, item);
         }

         ++index;
      }

      this.database.assertNotSuspendingTransaction();
      // The query runs after every argument has been bound, so no placeholder is left empty.
      Cursor cursor = DBUtil.query(this.database, query, false, null);

      List<CleanRecord> result;
      try {
         // Each decoded column name is resolved once; if any is missing, the method throws before
         // building a record.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 209));
         int firstTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 138));
         int secondTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 234));
         int firstNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 120));
         int secondNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 64));
         int thirdTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 209));
         int fourthTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 254));
         int fifthTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 9));
         int thirdNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 82));
         int sixthTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 96));
         // The result list is created only after every column lookup has succeeded.
         result = new ArrayList<>(cursor.getCount());

         while(cursor.moveToNext()) {
            Long id;
            if (cursor.isNull(idIndex)) {
               id = null;
            } else {
               id = cursor.getLong(idIndex);
            }

            String firstText;
            if (cursor.isNull(firstTextIndex)) {
               firstText = null;
            } else {
               firstText = cursor.getString(firstTextIndex);
            }

            String secondText;
            if (cursor.isNull(secondTextIndex)) {
               secondText = null;
            } else {
               secondText = cursor.getString(secondTextIndex);
            }

            Integer firstNumber;
            if (cursor.isNull(firstNumberIndex)) {
               firstNumber = null;
            } else {
               firstNumber = cursor.getInt(firstNumberIndex);
            }

            Integer secondNumber;
            if (cursor.isNull(secondNumberIndex)) {
               secondNumber = null;
            } else {
               secondNumber = cursor.getInt(secondNumberIndex);
            }

            String thirdText;
            if (cursor.isNull(thirdTextIndex)) {
               thirdText = null;
            } else {
               thirdText = cursor.getString(thirdTextIndex);
            }

            String fourthText;
            if (cursor.isNull(fourthTextIndex)) {
               fourthText = null;
            } else {
               fourthText = cursor.getString(fourthTextIndex);
            }

            String fifthText;
            if (cursor.isNull(fifthTextIndex)) {
               fifthText = null;
            } else {
               fifthText = cursor.getString(fifthTextIndex);
            }

            Integer thirdNumber;
            if (cursor.isNull(thirdNumberIndex)) {
               thirdNumber = null;
            } else {
               thirdNumber = cursor.getInt(thirdNumberIndex);
            }

            String sixthText;
            if (cursor.isNull(sixthTextIndex)) {
               sixthText = null;
            } else {
               sixthText = cursor.getString(sixthTextIndex);
            }

            // Each record combines the current row's ten fields in constructor order.
            CleanRecord record = new CleanRecord(id, firstText, secondText, firstNumber, secondNumber, thirdText, fourthText, fifthText, thirdNumber, sixthText);
            result.add(record);
         }
      } finally {
         // The cursor is closed and the query released even if building a record throws.
         cursor.close();
         query.release();
      }

      return result;
   }

   /**
    * Returns all rows for one package string bound at index 1. A null packageName is bound as SQL
    * NULL instead of being rejected.
    */
   @Override
   public List<CleanRecord> findByPackageName(String packageName) {
      StringDecoder.decode(new byte[]{}, 60);
      // One argument slot for the single package name bound below.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(DecryptKt.decryptString(new byte[]{}, 145), 1);
      // The null check picks bindNull or bindString, so either way the slot is filled before
      // execution.
      if (packageName == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, packageName);
      }

      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.database, query, false, null);

      List<CleanRecord> result;
      try {
         // Column positions come from decoded names, resolved before any row is read.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 188));
         int firstTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 39));
         int secondTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 187));
         int firstNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 119));
         int secondNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 29));
         int thirdTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 143));
         int fourthTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 30));
         int fifthTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 40));
         int thirdNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 97));
         int sixthTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 102));
         // Sized from getCount, so the list capacity matches the result.
         result = new ArrayList<>(cursor.getCount());

         while(cursor.moveToNext()) {
            Long id;
            if (cursor.isNull(idIndex)) {
               id = null;
            } else {
               id = cursor.getLong(idIndex);
            }

            String firstText;
            if (cursor.isNull(firstTextIndex)) {
               firstText = null;
            } else {
               firstText = cursor.getString(firstTextIndex);
            }

            String secondText;
            if (cursor.isNull(secondTextIndex)) {
               secondText = null;
            } else {
               secondText = cursor.getString(secondTextIndex);
            }

            Integer firstNumber;
            if (cursor.isNull(firstNumberIndex)) {
               firstNumber = null;
            } else {
               firstNumber = cursor.getInt(firstNumberIndex);
            }

            Integer secondNumber;
            if (cursor.isNull(secondNumberIndex)) {
               secondNumber = null;
            } else {
               secondNumber = cursor.getInt(secondNumberIndex);
            }

            String thirdText;
            if (cursor.isNull(thirdTextIndex)) {
               thirdText = null;
            } else {
               thirdText = cursor.getString(thirdTextIndex);
            }

            String fourthText;
            if (cursor.isNull(fourthTextIndex)) {
               fourthText = null;
            } else {
               fourthText = cursor.getString(fourthTextIndex);
            }

            String fifthText;
            if (cursor.isNull(fifthTextIndex)) {
               fifthText = null;
            } else {
               fifthText = cursor.getString(fifthTextIndex);
            }

            Integer thirdNumber;
            if (cursor.isNull(thirdNumberIndex)) {
               thirdNumber = null;
            } else {
               thirdNumber = cursor.getInt(thirdNumberIndex);
            }

            String sixthText;
            if (cursor.isNull(sixthTextIndex)) {
               sixthText = null;
            } else {
               sixthText = cursor.getString(sixthTextIndex);
            }

            // Each row gives one CleanRecord, appended in cursor order.
            CleanRecord record = new CleanRecord(id, firstText, secondText, firstNumber, secondNumber, thirdText, fourthText, fifthText, thirdNumber, sixthText);
            result.add(record);
         }
      } finally {
         // Cleanup runs on every exit from the try block.
         cursor.close();
         query.release();
      }

      return result;
   }

   /**
    * Runs a statement with no arguments and returns every row it yields as a CleanRecord, in
    * cursor order.
    */
   @Override
   public List<CleanRecord> getAll() {
      StringDecoder.decode(new byte[]{}, 143);
      // Zero argument slots are acquired because nothing is bound; the query is still taken from
      // the pool and returned to it like the others.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(DecryptKt.decryptString(new byte[]{}, 117), 0);
      // The transaction check applies even without arguments, since this is still a blocking read
      // on the same database.
      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.database, query, false, null);

      List<CleanRecord> result;
      try {
         // Resolved before iteration, so a schema without one of these columns fails here rather
         // than midway through the rows.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 241));
         int firstTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 117));
         int secondTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 107));
         int firstNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 40));
         int secondNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 80));
         int thirdTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 40));
         int fourthTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 49));
         int fifthTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, DecryptKt.decryptString(new byte[]{}, 153));
         int thirdNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 158));
         int sixthTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 24));
         // Presized to the full row count of the result.
         result = new ArrayList<>(cursor.getCount());

         // The whole result is turned into one list before the method returns; since the cursor is
         // not copied first, rows are read as the loop advances.
         while(cursor.moveToNext()) {
            Long id;
            if (cursor.isNull(idIndex)) {
               id = null;
            } else {
               id = cursor.getLong(idIndex);
            }

            String firstText;
            if (cursor.isNull(firstTextIndex)) {
               firstText = null;
            } else {
               firstText = cursor.getString(firstTextIndex);
            }

            String secondText;
            if (cursor.isNull(secondTextIndex)) {
               secondText = null;
            } else {
               secondText = cursor.getString(secondTextIndex);
            }

            Integer firstNumber;
            if (cursor.isNull(firstNumberIndex)) {
               firstNumber = null;
            } else {
               firstNumber = cursor.getInt(firstNumberIndex);
            }

            Integer secondNumber;
            if (cursor.isNull(secondNumberIndex)) {
               secondNumber = null;
            } else {
               secondNumber = cursor.getInt(secondNumberIndex);
            }

            String thirdText;
            if (cursor.isNull(thirdTextIndex)) {
               thirdText = null;
            } else {
               thirdText = cursor.getString(thirdTextIndex);
            }

            String fourthText;
            if (cursor.isNull(fourthTextIndex)) {
               fourthText = null;
            } else {
               fourthText = cursor.getString(fourthTextIndex);
            }

            String fifthText;
            if (cursor.isNull(fifthTextIndex)) {
               fifthText = null;
            } else {
               fifthText = cursor.getString(fifthTextIndex);
            }

            Integer thirdNumber;
            if (cursor.isNull(thirdNumberIndex)) {
               thirdNumber = null;
            } else {
               thirdNumber = cursor.getInt(thirdNumberIndex);
            }

            String sixthText;
            if (cursor.isNull(sixthTextIndex)) {
               sixthText = null;
            } else {
               sixthText = cursor.getString(sixthTextIndex);
            }

            // Fields are passed by position, matching the order used by every other reader in this
            // class.
            CleanRecord record = new CleanRecord(id, firstText, secondText, firstNumber, secondNumber, thirdText, fourthText, fifthText, thirdNumber, sixthText);
            result.add(record);
         }
      } finally {
         // Closing the cursor first and releasing the pooled query second keeps the release step
         // from running while the cursor is still open.
         cursor.close();
         query.release();
      }

      // Returns the filled list; an empty table result gives an empty list rather than null.
      return result;
   }
}
