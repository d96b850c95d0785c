/*
 * Moves the database from schema version 1 to 2 by running the single SQL statement that
 * StringDecoder returns.
 */
package app.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.tk.pws.StringDecoder

class Migration1To2() :Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(StringDecoder.decodeString(byteArrayOf(), 64))
    }
}
