package com.galnotix.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.storage.kv.KeyValueRecord
import app.storage.kv.KvDao

/** Key-value rows (kvlite) behind app.storage.kv.CacheStore; implemented by [KvDatabase_Impl]. */
@Database(entities = [KeyValueRecord::class], version = 2, exportSchema = false)
abstract class KvDatabase : RoomDatabase() {
    abstract fun kvDao(): KvDao
}
