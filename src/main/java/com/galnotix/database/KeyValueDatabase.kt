/*
 * Declares a Room database of KvEntry rows at schema version 2 with a single DAO accessor.
 */
package com.galnotix.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.db.KvDao
import app.db.KvEntry

/** The kvlite rows behind app.db.CacheStore. */
@Database(entities = [KvEntry::class], version = 2, exportSchema = false)
abstract class KeyValueDatabase : RoomDatabase() {
    abstract fun kvDao(): KvDao
}
