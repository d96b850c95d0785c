package app.valderia.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The index orders by created_at and then ev_name, for lookups filtered by time first.
 */
@Entity(tableName = "common_pre",
    indices = [Index(value = ["created_at", "ev_name"])])
class CommonPreEntity {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0

    @ColumnInfo(name = "created_at", defaultValue = "0")
    var createdAt: Long = 0

    @ColumnInfo(name = "ev_name")
    var evName: String = ""
}
