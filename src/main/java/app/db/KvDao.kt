/*
 * Reads and writes the kvlite table through Room. upsert fills zero timestamps with the current
 * time and looks the key up with findByKey. It then either updates the existing row, keeping its
 * stored creation time, or inserts a new row. upsertAll runs upsert for each entry inside one
 * transaction and returns the same list.
 */
package app.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

/**
 * ## KvDao
 *
 * Specialize provide some operate to access kvlite table
 */
@Dao
abstract class KvDao {
    @Transaction
    open fun upsertAll(messages: List<KvEntry>) = messages.onEach { upsert(it) }

    @Transaction
    open fun upsert(message: KvEntry): KvEntry {
        val now = System.currentTimeMillis()
        if (message.createdAt == 0L) message.createdAt = now
        if (message.updatedAt == 0L) message.updatedAt = now

        val id = findByKey(message.key)
        if (id != null) {
            // The stored creation time overrides the caller's. updatedAt is replaced only when it
            // was zero, so a nonzero value passed in is written as is; either way the mutated
            // entry is what gets returned.
            message.createdAt = id.createdAt
            update(message)
        } else {
            insert(message)
        }
        return message
    }

    @Query("select count(*) from kvlite")
    abstract fun count(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(message: KvEntry)

    @Update
    abstract fun update(message: KvEntry)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(messages: List<KvEntry>)

    /**
     * @param key Primary key.
     */
    @Query(
        "select * from kvlite where keys=:key limit 1"
    )
    abstract fun findByKey(key: String): KvEntry?

    @Update
    abstract fun updateAll(messages: List<KvEntry>): Int

    @Delete
    abstract fun delete(messages: KvEntry): Int
}
