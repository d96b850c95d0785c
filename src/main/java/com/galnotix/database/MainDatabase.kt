package com.galnotix.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.valderia.db.AdEntity
import app.valderia.db.AdpreDao
import app.valderia.db.CommonPreEntity
import app.valderia.db.EventDao

/** Ad preload rows and common rows, built by app.data.store.DatabaseProvider; implemented by [MainDatabase_Impl]. */
@Database(entities = [AdEntity::class, CommonPreEntity::class], version = 2, exportSchema = false)
abstract class MainDatabase : RoomDatabase() {
    abstract fun adDao(): AdpreDao
    abstract fun commonDao(): EventDao
}
