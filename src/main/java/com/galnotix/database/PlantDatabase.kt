/*
 * Defines a Room database for PlantEntity rows. getInstance builds it and caches it in instance.
 * On first creation, Room fills the file from a raw resource stream. Queries may run on the main
 * thread, and a version mismatch rebuilds the tables destructively.
 */
package com.galnotix.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.codec2.ByteStringDecoder
import app.context2.FragmentUtils
import app.layout.binding.PlantEntity
import app.data.dao.CommonPlantDao
import com.ginkgo.android.R

@Database(entities = [PlantEntity::class], version = 1, exportSchema = false)
abstract class PlantDatabase : RoomDatabase() {
    abstract val plantDao: CommonPlantDao?

    companion object {
        private val DATABASE_NAME = ByteStringDecoder.decryptString(byteArrayOf(), 115)
        private var instance: PlantDatabase? = null

        // Returns the cached instance when it is set. Otherwise it builds the database from the
        // application context, so the cache holds no Activity, and stores the result through also.
        fun getInstance(context: Context): PlantDatabase {
            return instance ?: Room.databaseBuilder(
                context.applicationContext,
                PlantDatabase::class.java,
                ByteStringDecoder.decryptString(byteArrayOf(), 235)
            )
                .allowMainThreadQueries()
                .createFromInputStream {
                    // Prepopulated database shipped as a raw resource
                    FragmentUtils.getAppContext().getResources()
                        .openRawResource(R.raw.dpj)
                }
                .fallbackToDestructiveMigration()
                .build().also { instance = it }
        }
    }
}
