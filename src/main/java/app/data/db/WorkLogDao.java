/*
 * Declares Room access to work log entries: insert one entry, read the entry with the highest wid,
 * read the newest entries up to a limit.
 */
package app.data.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface WorkLogDao {
    @Insert
    void insert(WorkEntry workEntry);

    @Query("select * from WorkLogEntity order by wid DESC limit 1")
    WorkEntry getLatest();

    @Query("SELECT  * FROM WorkLogEntity order by wid desc limit :limit")
    List<WorkEntry> getRecent(int limit);
}
