package app.valderia.db

import androidx.room.Dao

/** Access to the recorded app events (common_pre): counts and first ids in a time range, by event name. */
@Dao
interface EventDao {
    fun insert(entity: CommonPreEntity)

    fun countBetween(start: Long, end: Long): Int

    fun countBeforeEvent(end: Long, evName: String): Int

    fun firstIdBetween(start: Long, end: Long): Long

    fun firstIdBetweenByName(start: Long, end: Long, evName: String): Long

    fun countBetweenByName(start: Long, end: Long, evName: String): Int

    /** Events in the range whose name is [filter]. */
    fun countBetweenWith(start: Long, end: Long, filter: String): Int
}
