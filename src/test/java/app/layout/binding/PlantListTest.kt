package app.layout.binding

import com.galnotix.database.PlantDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Plants: the plant database opens from its shipped catalogue, and plants added to it are listed in the order they were added. */
@RunWith(RobolectricTestRunner::class)
class PlantListTest {
    @Test fun addedPlantsAreListedInOrder() {
        val db = PlantDatabase.getInstance(RuntimeEnvironment.getApplication())
        val dao = db.plantDao!!
        assertTrue(dao.getCommonPlants().isEmpty())
        val sql = db.openHelper.writableDatabase
        sql.execSQL("INSERT INTO common_plant (name, icon, subtitle, link) VALUES (?, ?, ?, ?)", arrayOf("Fern", "fern", "shade", "/p/1"))
        sql.execSQL("INSERT INTO common_plant (name, icon, subtitle, link) VALUES (?, ?, ?, ?)", arrayOf("Cactus", "cactus", "sun", "/p/2"))

        val plants = dao.getCommonPlants()
        assertEquals(listOf("Fern", "Cactus"), plants.map { it.name })
        assertEquals(PlantEntity(1, "Fern", "fern", "shade", "/p/1"), plants[0])
    }
}
