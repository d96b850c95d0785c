/*
 * Maps one row of the Room table "CleanDB" to a Kotlin data class that ties a package and app name
 * to junk and file type codes, a description, a file path, a root path, a strategy code and an
 * update string. The declared indices cover the columns that lookups would filter by, including
 * file_path both alone and paired with root_path.
 */
package app.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import app.codec2.decryptString
import com.tk.pws.StringDecoder

@Entity(
    tableName = "CleanDB",
    indices = [
        Index(value = ["junk_type", "file_type"]),
        Index(value = ["strategy"]),
        Index(value = ["file_path"]),
        Index(value = ["file_path", "root_path"]),
        Index(value = ["pkg_name"]),
    ])
/**
 * Only filePath and rootPath are var, so those two can be reassigned after the row is built; every
 * other column is fixed at construction.
 */
data class CleanRecord(
    @ColumnInfo(name = "_id") @PrimaryKey(autoGenerate = true) val recordId: Long? = 0,
    @ColumnInfo(name = "pkg_name")
    val pkgName: String?,
    @ColumnInfo(name = "app_name")
    val appName: String?,
    @ColumnInfo(name = "junk_type")
    val junkType: Int?,
    @ColumnInfo(name = "file_type")
    val fileType: Int?,
    @ColumnInfo(name = "desc")
    val description: String?,
    @ColumnInfo(name = "file_path")
    var filePath: String?,
    @ColumnInfo(name = "root_path")
    var rootPath: String? = StringDecoder.decode(byteArrayOf(), 124),
    @ColumnInfo(name = "strategy")
    val strategy: Int?,
    @ColumnInfo(name = "update")
    val update: String? = ""
) {
    /**
     * Replaces the data class's generated text with decoded labels followed by each field in
     * constructor order, closed by ")".
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 190) + recordId + decryptString(byteArrayOf(), 127) + pkgName +
                StringDecoder.decode(byteArrayOf(), 9) + appName +
                StringDecoder.decode(byteArrayOf(), 113) + junkType +
                StringDecoder.decode(byteArrayOf(), 15) + fileType +
                decryptString(byteArrayOf(), 23) + description +
                StringDecoder.decode(byteArrayOf(), 169) + filePath +
                StringDecoder.decode(byteArrayOf(), 11) + rootPath +
                decryptString(byteArrayOf(), 248) + strategy +
                StringDecoder.decode(byteArrayOf(), 26) + update + ")"
    }
}
