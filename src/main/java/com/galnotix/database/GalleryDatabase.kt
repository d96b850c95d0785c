/*
 * Defines a Room database for RecycledFile rows, built on first access of database from the
 * application context held by AppHolder. Queries may run on the main thread, and a schema version
 * change drops and recreates the tables instead of migrating them.
 */
package com.galnotix.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.codec2.ByteStringDecoder
import app.recycle.dao.RecycledDao
import app.recycle.data.model.RecycledFile
import app.ui.base6.AppHolder
import java.io.IOException

@Database(entities = [RecycledFile::class], version = 1, exportSchema = false)
abstract class GalleryDatabase : RoomDatabase() {

    abstract fun galleryDao(): RecycledDao

    companion object {
        private val DB_NAME = ByteStringDecoder.decryptString(byteArrayOf(), 228)
        private fun buildDatabase(): GalleryDatabase {
            val context = AppHolder.instance.getApplication().applicationContext
            return Room.databaseBuilder(context, GalleryDatabase::class.java, ByteStringDecoder.decryptString(byteArrayOf(), 216)).allowMainThreadQueries()
                .fallbackToDestructiveMigration().build()
        }

        /**
         * A lazy delegate builds the database once; closeDatabase also triggers that build if
         * nothing has used the database yet.
         */
        private val galleryDatabase by lazy { buildDatabase() }

        val database: GalleryDatabase
            get() = galleryDatabase

        @Throws(IOException::class)
        fun closeDatabase() {
            galleryDatabase.close()
        }
    }
}
