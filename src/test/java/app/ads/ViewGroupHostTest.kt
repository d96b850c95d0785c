package app.ads

import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The host finds the activity behind a view whose context is wrapped more than once. */
@RunWith(RobolectricTestRunner::class)
class ViewGroupHostTest {
    @Test fun activityIsFoundThroughNestedContextWrappers() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        val wrapped = ContextThemeWrapper(ContextThemeWrapper(activity, 0), 0)
        assertSame(activity, ViewGroupHost(FrameLayout(wrapped)).getActivity())
    }
}
