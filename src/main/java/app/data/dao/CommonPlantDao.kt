/*
 * Returns every common_plant row sorted by id, as a blocking Room query.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import app.layout.binding.PlantEntity

@Dao
interface CommonPlantDao {
    @Query("SELECT * FROM common_plant ORDER BY id")
    fun getCommonPlants(): List<PlantEntity>
}
