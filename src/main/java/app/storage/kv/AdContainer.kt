/*
 * Room migration from schema version 1 to 2 that executes one SQL statement decoded at runtime.
 */
package app.storage.kv

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.tk.pws.StringDecoder

class AdContainer : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(StringDecoder.decode(byteArrayOf(), 160))
    }
}
