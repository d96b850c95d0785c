package app.valderia.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The composite index leads with created_at, so it helps queries that filter or sort by time
 * first.
 */
@Entity(tableName = "adpre",
    indices = [Index(value = ["created_at", "ecpm", "adt", "space_id"])]
)
class AdEntity {
    /**
     * An id of 0 marks the row as new, and Room assigns the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0

    @ColumnInfo(name = "ecpm")
    var ecpm: Int = 0

    @ColumnInfo(name = "created_at", defaultValue = "0")
    var createdAt: Long = 0

    @ColumnInfo(name = "ev_name")
    var evName: String = ""

    @ColumnInfo(name = "adt")
    var adt: String = ""

    @ColumnInfo(name = "adt_raw")
    var adtRaw: String = ""

    @ColumnInfo(name = "space_id")
    var spaceId: String = ""

    @ColumnInfo(name = "aid")
    var aid: String = ""
}
