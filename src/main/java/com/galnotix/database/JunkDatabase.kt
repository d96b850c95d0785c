/*
 * Declares a Room database of CleanRecord and VersionEntity rows at version 1 and keeps one
 * instance of it, built on the first getInstance call from the application context under the file
 * name junk.db.
 */
package com.galnotix.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.database.dao.JunkDao
import app.database.dao.VersionDao
import app.db.entity.CleanRecord
import app.db.entity.VersionEntity
import app.core.app.AppContext

/** The junk rule table (CleanDB) and its version row; implemented by [JunkDatabase_Impl]. */
@Database(entities = [CleanRecord::class, VersionEntity::class], version = 1, exportSchema = false)
abstract class JunkDatabase : RoomDatabase() {
    abstract fun galnoTixDao(): JunkDao
    abstract fun junkVersionDao(): VersionDao

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls still build only one
         * database.
         */
        private val db by lazy {
            Room.databaseBuilder(AppContext.getApplication(), JunkDatabase::class.java, "junk.db").build()
        }

        @JvmStatic
        fun getInstance(): JunkDatabase = db
    }
}
