/*
 * Upgrades the Room schema from version 1 to 2 by running a single SQL statement.
 */
package app.cache.dao

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.codec2.decryptString

class Migration1To2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(decryptString(byteArrayOf(), 25))
    }
}
