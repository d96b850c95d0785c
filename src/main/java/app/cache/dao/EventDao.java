/*
 * Declares the queries over the events table. Rows are inserted pending and read oldest first,
 * then marked uploaded by an inclusive id range, summarized, and deleted up to an id.
 */
package app.cache.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

/** The event rows (Event) of AppDatabase: flags 0 = waiting for upload, otherwise uploaded under that version. */
@Dao
public interface EventDao {
    @Insert
    void insert(Event event);

    @Query("SELECT COUNT(id) FROM events WHERE flags = 0")
    int pendingCount();

    @Query("SELECT * FROM events WHERE flags = 0 ORDER BY id ASC LIMIT :limit")
    List<Event> loadPending(int limit);

    /**
     * Updates rather than inserts: every row with fromId <= id <= toId gets flags = version,
     * whatever its flags were.
     */
    @Query("UPDATE events SET flags = :version, updated_at = :time WHERE id BETWEEN :fromId AND :toId")
    void insertCountRecord(int fromId, int toId, int version, long time);

    @Query("SELECT COUNT(id) AS count, MAX(id) AS max_id FROM events WHERE flags != 0")
    CountRecord countSummary();

    @Query("DELETE FROM events WHERE id <= :maxId AND flags != 0")
    void deleteUpTo(int maxId);
}
