/*
 * Drives AnimationViewModel directly, with no lifecycle owner, reading its LiveData value and its
 * callbacks synchronously right after each call.
 */
package app.lottie.playback

import androidx.appcompat.app.AppCompatActivity
import app.config.model.ItemList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The start screens' view model (StartupActivity, LaunchActivity). */
@RunWith(RobolectricTestRunner::class)
class AnimationViewModelTest {
    @Test fun anItemOfAKindNoControllerHasIsKeptAndFlaggedAsFailure() {
        val viewModel = AnimationViewModel()
        val item = ItemList(10, listOf(17, 27))
        viewModel.selectItem(item)
        // An item whose kind has no controller still leaves its ids 17 and 27 readable, in their
        // order.
        assertTrue(viewModel.failureLiveData.value == true)
        assertEquals(listOf(17, 27), viewModel.getItemIds())
    }

    @Test fun theConsentStepGoesOnAtOnceWhenTheItemNamesNoPage() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val viewModel = AnimationViewModel()
        viewModel.selectItem(ItemList(10))
        val answers = mutableListOf<Boolean>()
        viewModel.retryAccess(activity) { answers += it }
        // The callback has already run once, with true, before retryAccess returns, with no looper
        // idling in between.
        assertEquals(listOf(true), answers)
    }
}
