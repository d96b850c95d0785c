/*
 * Room lookup of one versionDB row by its version_name.
 */
package app.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

import app.db.entity.VersionEntity;

@Dao
public interface VersionDao {
    @Query("SELECT * FROM versionDB WHERE version_name = :name")
    VersionEntity findByName(String name);
}
