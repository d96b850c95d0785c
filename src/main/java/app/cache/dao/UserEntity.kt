/*
 * Defines the Room entity for the users table, keyed by an id set by the caller rather than
 * generated by Room. An index on logout_at supports queries that filter or sort by logout time.
 */
package app.cache.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "users", indices = [Index(value = ["logout_at"])])
class UserEntity {
    @PrimaryKey
    @ColumnInfo(name = "id")
    var rowId: Int = 0

    @ColumnInfo(name = "updated_at", defaultValue = "0")
    var updatedAt: Long = 0

    @ColumnInfo(name = "created_at", defaultValue = "0")
    var createdAt: Long = 0

    @ColumnInfo(name = "logout_at", defaultValue = "o")
    var logoutAt: Long = 0

    @ColumnInfo(name = "user_id")
    var userId: String = ""

    @ColumnInfo(name = "props")
    var props: String = ""
}
