/*
 * Holds a versioned user_id string with its updated_at time, using the same column names as the
 * users table.
 */
package app.cache.dao

import androidx.room.ColumnInfo

class UserInfo2(
    val version: Int
) {
    @ColumnInfo(name = "updated_at")
    var updatedAt: Long = 0

    @ColumnInfo(name = "user_id")
    var userId: String = ""
}
