/*
 * Defines the Room entity for the events table, with one auto-numbered row per recorded event
 * holding its name, type, props text and timestamps. Indexes on created_at and flags support
 * queries that order or filter by those columns.
 */
package app.cache.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "events",
    indices = [Index(value = ["created_at"]), Index(value = ["flags"])]
)
class Event {
    /**
     * With rowId left at 0, Room assigns the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var rowId: Long = 0L

    @ColumnInfo(name = "updated_at", defaultValue = "0")
    var updatedAt: Long = 0L

    @ColumnInfo(name = "created_at", defaultValue = "0")
    var createdAt: Long = 0L

    @ColumnInfo(name = "created_at_utc", defaultValue = "0")
    var createdAtUtc: Long = 0L

    @ColumnInfo(name = "user_id")
    var userId: Int = 0

    @ColumnInfo(name = "static_p_id")
    var staticPropsId: Int = 0

    @ColumnInfo(name = "flags")
    var flags: Int = 0

    @ColumnInfo(name = "ev_name")
    var evName: String = ""

    @ColumnInfo(name = "ev_type")
    var evType: String = ""

    @ColumnInfo(name = "props")
    var props: String = ""
}
