/*
 * Upgrades the schema from version 1 to 2 by running two SQL statements in order; DatabaseProvider
 * registers it on the builder.
 */
package app.valderia.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.tk.pws.StringDecoder

class Migration1To2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(StringDecoder.decode(byteArrayOf(), 69))
        database.execSQL(StringDecoder.decode(byteArrayOf(), 161))
    }
}
