/*
 * Defines a Room database for SceneBatteryData rows at schema version 2, kept as one cached
 * instance. Callers get it through getDatabase, which builds it once with the version 1 to 2
 * migration registered, and batteryDao then reads and writes the table.
 */
package com.galnotix.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.codec2.ByteStringDecoder
import app.db.battery.SceneBatteryDao
import app.db.battery.SceneBatteryData
import com.tk.pws.StringDecoder

@Database(entities = [SceneBatteryData::class], version = 2, exportSchema = false)
abstract class BatteryDatabase : RoomDatabase() {


    abstract fun batteryDao(): SceneBatteryDao

    companion object {
        private val DB_NAME = ByteStringDecoder.decryptString(byteArrayOf(), 197)
        private var instance: BatteryDatabase? = null

        private fun buildDatabase(context: Context): BatteryDatabase {
            return Room.databaseBuilder(
                context,
                BatteryDatabase::class.java,
                ByteStringDecoder.decryptString(byteArrayOf(), 153)
            ).addMigrations(
                migration
            ).build()
        }

        /**
         * Synchronized on the companion so concurrent first calls build only one instance; later
         * calls return the cached one and ignore the context they pass.
         */
        @Synchronized
        fun getDatabase(context: Context): BatteryDatabase {
            if (instance == null) {
                instance = buildDatabase(context)
            }
            return instance!!
        }
        val migration: Migration
            get() = MIGRATION_1_2

        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            // Runs three SQL statements in this order on a version 1 file; Room calls it only when
            // the stored schema version is 1.
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(ByteStringDecoder.decryptString(byteArrayOf(), 217))
                database.execSQL(ByteStringDecoder.decryptString(byteArrayOf(), 8))

                database.execSQL(StringDecoder.decode(byteArrayOf(), 102))
            }
        }
    }

}
