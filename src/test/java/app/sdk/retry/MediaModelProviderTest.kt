package app.sdk.retry

import app.binding.core.contract.viewmodel.MutableStateHolder
import app.provider.ClassLoaderHelper
import app.dialog.controller.DialogManager
import app.money.MoneyTextFormatter
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The services that the retry page (ActivityTracker) looks up. */
@RunWith(RobolectricTestRunner::class)
class MediaModelProviderTest {
    // The content host is the withdraw service, whose loading state is the dialog manager's.
    @Test fun contentHostShowsTheDialogState() {
        assertSame(DialogManager.dialogStateView, MediaModelProvider()!!.loadingState())
    }

    // As initViews does: the state holder initialises the content SDK and reports its answer, a failure here, as the
    // SDK's config file name is hidden text (README, "What hidden text stops").
    @Test fun stateHolderReportsTheContentSdksAnswer() {
        val holder = ClassLoaderHelper.instance.getOrCreate(MutableStateHolder::class.java)
        holder.initialize(RuntimeEnvironment.getApplication())

        assertEquals(false, holder.loading.value)
    }

    // The retry page shows the content host's view once resumed; making it loads the money font from the assets.
    @Test fun retryPageShowsTheContentViewWithTheMoneyFont() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = ActivityTracker()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, tab.requireView().findViewById<android.view.ViewGroup>(com.ginkgo.android.R.id.content_container).childCount)
        assertNotNull(MoneyTextFormatter.typeface)
    }
}
