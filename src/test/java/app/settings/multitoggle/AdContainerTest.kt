/*
 * Hosts the settings page in a bare activity, with RxJava's IO scheduler swapped for trampoline
 * and its errors collected, then checks the option list: the first row's title, that clicking the
 * policy row leaves route params with the expected title in the expiring cache, and that detaching
 * and reattaching the page keeps the row count.
 */
package app.settings.multitoggle

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.browser.page.Navigator
import app.cache.scheduler.ExpiringCache
import app.codec2.decryptString
import app.router.Router2
import app.ui.base6.useTestApplication
import com.tk.pws.StringDecoder
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The settings page: its rows, and a policy row that opens its page in the app. */
@RunWith(RobolectricTestRunner::class)
class AdContainerTest {
    // The rows read their toggle from the key-value store, whose SQL is hidden: the read fails, and the page's subscriber
    // has no error path. The store's work runs in the test (not after it), and the failure is kept here.
    private val errors = mutableListOf<Throwable>()

    /**
     * Both tests replace global RxJava hooks, so the hooks are reset after each test to keep them
     * from reaching other tests.
     */
    @After fun rxBack() = RxJavaPlugins.reset()

    @Test fun thePolicyRowOpensThePrivacyPage() {
        // Trampoline runs IO work inline on the calling thread, so the store's read finishes
        // inside commitNow and idle.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setErrorHandler { errors += it }
        useTestApplication()
        Router2.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = AdContainer()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val list = page.binding.recyclerView
        val rows = (list.adapter as AdContainer.OptionAdapter).currentList
        val policyRow = rows.indexOfFirst { it.title == decryptString(byteArrayOf(), 52) }
        assertEquals(decryptString(byteArrayOf(), 184), rows[0].title)
        list.scrollToPosition(policyRow)
        // A fixed 1080 by 1920 measure and layout makes the RecyclerView bind the scrolled-to row;
        // without it the view holder lookup returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(policyRow)!!.itemView.performClick()

        // The click is checked through the route parameters that the navigator left in the
        // expiring cache under a decoded key.
        val opened = ExpiringCache.getInstance()[StringDecoder.decode(byteArrayOf(), 176)] as Navigator.RouteParams
        assertEquals(decryptString(byteArrayOf(), 108), opened.title)
        // Drains work that the click posted, so it runs within this test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test fun aRecreatedViewListsEachRowOnce() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setErrorHandler { errors += it }
        useTestApplication()
        val manager = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
        val page = AdContainer()
        manager.beginTransaction().add(android.R.id.content, page).commitNow()
        val count = (page.binding.recyclerView.adapter as AdContainer.OptionAdapter).currentList.size

        // Detaching destroys the fragment's view and attaching recreates it, so the row setup runs
        // a second time and the count must not double.
        manager.beginTransaction().detach(page).commitNow()
        manager.beginTransaction().attach(page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(count, (page.binding.recyclerView.adapter as AdContainer.OptionAdapter).currentList.size)
    }
}
