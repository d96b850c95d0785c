package app.route.registry

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home tabs: RouteRegistry files every ItemInfo service by its type. */
@RunWith(RobolectricTestRunner::class)
class RouteRegistryTest {
    @Test fun loadFilesEveryTabServiceByType() {
        RouteRegistry.loadEntries()

        assertEquals(setOf(60001, 60007, 60008, 12014, 12005), RouteRegistry.getItems().map { it.type }.toSet())
        assertNotNull(RouteRegistry.getEntry(12014))
    }
}
