/*
 * Holds a versioned props string with its updated_at time and has no update logic of its own.
 */
package app.cache.dao

import androidx.room.ColumnInfo

class PropsSnapshot(
    val version: Int,
) {
    @ColumnInfo(name = "updated_at")
    var updatedAt: Long = 0

    @ColumnInfo(name = "props")
    var props: String = ""
}
