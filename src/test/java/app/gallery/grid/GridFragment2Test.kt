package app.gallery.grid

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.context.AppContext
import app.function.resolver.DelegateAdapter
import app.torch.TorchController
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The tool grid loads its tools through its view model, and tapping the torch tool switches the lit torch off. */
@RunWith(RobolectricTestRunner::class)
class GridFragment2Test {
    @Test fun tappingTheTorchToolTurnsTheLitTorchOff() {
        AppContext.application = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Its view would stop at the torch's hidden camera service name (initData): the grid stays created.
        val fragment = GridFragment2()
        activity.supportFragmentManager.beginTransaction().add(fragment, null)
            .setMaxLifecycle(fragment, Lifecycle.State.CREATED).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val items = fragment.viewModel.liveData.value!!.items!!
        val torch = items.single { it.type == 511 }
        TorchController.torchOn = true
        GridFragment2.ItemClickListener(fragment, DelegateAdapter()).onItemClick(View(activity), items.indexOf(torch), torch)

        assertFalse(TorchController.torchOn)
        assertTrue(torch.isSelected)
    }
}
