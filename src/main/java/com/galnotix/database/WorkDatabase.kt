/*
 * Declares a Room database with the single WorkEntry table at schema version 1 and no exported
 * schema, reached through workDao.
 */
package com.galnotix.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.tk.pws.StringCipher as StringCodec
import app.data.db.WorkEntry
import app.data.db.WorkLogDao

@Database(
    entities = [WorkEntry::class],
    version = 1,
    exportSchema = false,
)
abstract class WorkDatabase : RoomDatabase() {
    abstract fun workDao(): WorkLogDao
    companion object {
        /**
         * The file name comes from the imported codec, decoded once when the class loads.
         */
        @JvmField
        val databaseName: String = StringCodec.decryptString(byteArrayOf(), 219)
    }
}
