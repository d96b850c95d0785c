package app.storage.kv

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

/**
 * DAO for managing key-value pairs.
 *
 * This class provides a set of SQL operations to perform CRUD (Create, Read, Update, Delete)
 * actions on the `KeyValueRecord` entity in the local database.
 */
@Dao
abstract class KvDao {

    /**
     * Inserts a new `KeyValueRecord` into the database. If a record with the same key already exists,
     * it will be replaced.
     *
     * @param record The `KeyValueRecord` to insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(record: KeyValueRecord)

    /**
     * Updates an existing `KeyValueRecord` in the database.
     *
     * @param record The `KeyValueRecord` to update.
     */
    @Update
    abstract fun update(record: KeyValueRecord)

    /**
     * Deletes a `KeyValueRecord` from the database.
     *
     * @param record The `KeyValueRecord` to delete.
     * @return The number of records deleted.
     */
    @Delete
    abstract fun delete(record: KeyValueRecord): Int


    /**
     * Finds a `KeyValueRecord` by its key.
     *
     * @param key The key to search for.
     * @return The `KeyValueRecord` with the given key, or null if not found.
     */
    @Query("SELECT * FROM kvlite WHERE keys = :key LIMIT 1")
    abstract fun findByKey(key: String): KeyValueRecord?

    /**
     * Inserts or updates a `KeyValueRecord`. If a record with the same key exists, it's updated
     * keeping its creation time, otherwise it's inserted.
     *
     * @param record The `KeyValueRecord` to upsert.
     * @return The `KeyValueRecord` that was upserted.
     */
    @Transaction
    open fun upsert(record: KeyValueRecord): KeyValueRecord {
        val now = System.currentTimeMillis()
        if (record.createdAt == 0L) record.createdAt = now
        if (record.updatedAt == 0L) record.updatedAt = now

        // Use key as identity for upsert
        val existing = findByKey(record.key)
        if (existing != null) {
            record.createdAt = existing.createdAt // Keep original creation time
            update(record)
        } else {
            insert(record)
        }
        return record
    }


}
