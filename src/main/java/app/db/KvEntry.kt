/*
 * Room entity for one kvlite row, keyed by a unique string, with an optional text, an int used as
 * a boolean flag, a long and two timestamps where 0 means unset.
 */
package app.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "kvlite"
)
data class KvEntry(
    @PrimaryKey
    @ColumnInfo(name = "keys")
    val key: String,
    @ColumnInfo(name = "text1", defaultValue = "''")
    var text: String? = null,
    @ColumnInfo(name = "int1", defaultValue = "0")
    var flag: Int = 0,

    @ColumnInfo(name = "int2", defaultValue = "0")
    var longValue: Long = 0,
    @ColumnInfo(name = "created_at", defaultValue = "0")
    var createdAt: Long = 0L,
    @ColumnInfo(name = "update_at", defaultValue = "0")
    var updatedAt: Long = 0L,
) {
    /**
     * Any nonzero flag reads as true, while setFlag only ever writes 1 or 0.
     */
    val isFlag: Boolean
        get() = flag != 0


    fun setFlag(isFlag: Boolean) {
        this.flag = (if (isFlag) 1 else 0)
    }
}
