package app.request.lifecycle

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.config.model.ItemList
import app.helpers.FileUtils
import app.lottie.playback.AnimationViewModel
import app.lottie.playback.ItemAdapter
import app.reader.ads.slot.TestFeature
import app.reader.ads.slot.testControllers
import app.state.Resource
import app.ui.base6.useTestApplication
import com.ginkgo.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Speed test: the picker shows each speed that its view model measures, and its result line reads the last one. */
@RunWith(RobolectricTestRunner::class)
class ShufflePickerTest {
    @After fun clear() = testControllers.clear()

    @Test fun measuredSpeedIsShown() {
        useTestApplication()
        testControllers[10] = TestFeature(10)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ViewModelProvider(activity, ItemAdapter())[AnimationViewModel::class.java].selectItem(ItemList(10, listOf()))
        val page = ShufflePicker.create { }
        // The page's step queue waits on the main looper (its first step plays the feature's animation, which the
        // test feature has none of), so the looper is not run here.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        val speeds = ViewModelProvider(page, RequestViewModelFactory())[SpeedTestViewModel::class.java]
        speeds.speedResult.value = Resource.success(2048L)
        assertEquals(FileUtils.formatSizeCompact(2048L) + FileUtils.getSizeUnit(2048L), page.binding.speedText.text.toString().dropLast(3))
        assertEquals(activity.getString(R.string.ibq), page.binding.statusText.text.toString())

        // The result line under the feature's title: the last measured speed.
        page.setActive(true)
        assertEquals("2048", testControllers[10]!!.getSpec().subtitle.toString())
    }
}
