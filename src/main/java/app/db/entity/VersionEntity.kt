package app.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.tk.pws.StringDecoder

@Entity(
    tableName = "versionDB"
)
data class  VersionEntity constructor(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    val id: Long? = 0,

    @ColumnInfo(name = "version_code")
    val versionCode: Int? = 0,

    @ColumnInfo(name = "version_name")
    val versionName: String? = "",

    @ColumnInfo(name = "update")
    val update: String? = "",
) {
    /**
     * Joins four decoded labels with id, versionCode, versionName and update in field order, then
     * closes with a parenthesis; a null field prints as null through string concatenation.
     */
    override fun toString(): String {
        return StringDecoder.decrypt(byteArrayOf(), 25) +
                id +
                StringDecoder.decrypt(byteArrayOf(), 8) +
                versionCode +
                StringDecoder.decrypt(byteArrayOf(), 118) +
                versionName +
                StringDecoder.decrypt(byteArrayOf(), 30) +
                update +
                ")"
    }
}
