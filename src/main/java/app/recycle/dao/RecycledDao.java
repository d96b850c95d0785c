/*
 * Declares the Room operations on recycled_table. They insert or replace a RecycledFile, delete
 * one row by _id or every row, and read rows either as observable LiveData or as a blocking list,
 * optionally filtered by mimeType.
 */
package app.recycle.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import app.recycle.data.model.RecycledFile;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Dao
public interface RecycledDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(RecycledFile recycledFile);

    @Query("DELETE FROM recycled_table where _id = :id")
    void deleteById(long id);

    @Query("SELECT * FROM recycled_table where mimeType = :mimeType")
    LiveData<List<RecycledFile>> findByMimeType(String mimeType);

    @Query("SELECT * FROM recycled_table")
    LiveData<List<RecycledFile>> getAll();

    /**
     * Takes a Continuation and returns Object, which is how a Kotlin suspend function looks from
     * Java.
     */
    @Query("DELETE FROM recycled_table")
    Object deleteAll(Continuation<? super Unit> continuation);

    @Query("SELECT * FROM recycled_table")
    List<RecycledFile> getAllSync();
}
