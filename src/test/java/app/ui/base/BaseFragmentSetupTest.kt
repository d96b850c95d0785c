/*
 * Adds a BaseFragment subclass whose content view is a FrameLayout built in code and records the
 * order of its two setup hooks. It then detaches and reattaches the fragment: the recorded calls
 * stay the same, so neither hook ran again.
 */
package app.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A page on the app's fragment base sets up its views, then its data, once per inflated content view. */
@RunWith(RobolectricTestRunner::class)
class BaseFragmentSetupTest {

    class Page : BaseFragment() {
        val calls = mutableListOf<String>()
        override fun getLayoutId() = 0
        override fun createContentView(inflater: LayoutInflater, container: ViewGroup?) = FrameLayout(inflater.context)
        override fun initViews() { calls += "views" }
        override fun initData() { calls += "data" }
    }

    @Test
    fun firstViewRunsViewsThenDataAndAKeptViewIsNotSetUpAgain() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = Page()
        val fm = activity.supportFragmentManager
        // commitNow brings the fragment up to a created view synchronously, so both hooks have run
        // by the assert, views first and data second.
        fm.beginTransaction().add(android.R.id.content, page).commitNow()
        assertEquals(listOf("views", "data"), page.calls)

        // After a detach and reattach, the list still holds only the first two calls.
        fm.beginTransaction().detach(page).commitNow()
        fm.beginTransaction().attach(page).commitNow()
        assertEquals(listOf("views", "data"), page.calls)
    }
}
