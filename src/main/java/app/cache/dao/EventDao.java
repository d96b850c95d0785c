package app.cache.dao;

import androidx.room.Dao;

/** The event rows (Event) of AppDatabase. */
@Dao
public interface EventDao {
}
