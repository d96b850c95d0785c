package app.items.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.lottie.playback.AnimationViewModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ItemListFragmentTest {
    // The base asks the fragment for its animation view model; the factory it uses must be able to build one.
    @Test fun theAnimationViewModelIsBuilt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ItemListFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "t")
            .setMaxLifecycle(fragment, Lifecycle.State.CREATED).commitNow()
        assertTrue(fragment.createViewModel() is AnimationViewModel)
    }
}
