/*
 * Room data-access interface for the scenesbatterydata table that reads all rows or only older
 * ones, inserts or deletes given rows, and clears the table.
 */
package app.db.battery;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface SceneBatteryDao {
    @Query("SELECT * FROM scenesbatterydata")
    public List<SceneBatteryData> getAll();

    @Query("DELETE FROM scenesbatterydata")
    void deleteAll();

    @Insert
    void insert(SceneBatteryData... items);

    @Delete
    void delete(SceneBatteryData... items);

    /**
     * The comparison is strict, so a row whose time equals maxTime is left out.
     */
    @Query("SELECT * FROM scenesbatterydata WHERE time < :maxTime")
    List<SceneBatteryData> getOlderThan(long maxTime);
}
