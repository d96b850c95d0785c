/*
 * Registers test features 17, 18 and 40 to 44, plus feature 45 built with a DownloadTask of mostly
 * empty strings. It then asks ShuffledItemPicker for random items and checks that there are four
 * distinct picks, all from 40 to 44.
 */
package app.core.ui.state.flag

import app.config.model.DownloadTask
import app.reader.ads.slot.TestFeature
import app.reader.ads.slot.testControllers
import app.ui.base6.useTestApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The result list's random picks: four features, never feature 18, those it lists, or one without a title. */
@RunWith(RobolectricTestRunner::class)
class ShuffledItemPickerTest {
    /**
     * testControllers is shared between tests, so every registration is removed after each one.
     */
    @After fun clear() = testControllers.clear()

    @Test fun fourPicksComeOnlyFromTheTitledFeaturesThatFeature18DoesNotList() {
        useTestApplication()
        for (id in listOf(17, 18, 40, 41, 42, 43, 44)) testControllers[id] = TestFeature(id)
        testControllers[45] = TestFeature(45, DownloadTask(45, "", "url", "", "", "", "", ""))

        val picks = ShuffledItemPicker().pickRandomItems().map { it.getSpec().type }

        assertEquals(4, picks.toSet().size)
        assertTrue(picks.toString(), listOf(40, 41, 42, 43, 44).containsAll(picks))
    }
}
