package app.fragment.menu

import ads.config.remote.AdConfig3.NamedEntry
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.events.core.EventManager
import app.events.core.EventSink
import app.fragment.state.PendingItem
import app.log3.AppLogger
import app.runtime.AppContext
import com.tk.pws.StringDecoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The menu page made from a pending item: it loads its two ad slots; a tap on its image logs a retry and closes it. */
@RunWith(RobolectricTestRunner::class)
class MenuFragmentFactoryTest {
    private val events = mutableListOf<Pair<String, Map<String, Any>>>()
    private val sink = object : EventSink {
        override fun send(message: String) {}
        override fun setSampleRate(rate: Int) {}
        override fun setRetryCount(count: Int) {}
        override fun setBatchSize(value: Int) {}
        override fun sendEvent(category: String, action: String, label: String, params: Map<String, Any>) {
            events += category to params
        }
    }

    @Before
    fun setUp() {
        AppContext.init(RuntimeEnvironment.getApplication())
        AppLogger.getInstance().isEnabled = false // see loggerOn
    }

    // The app's logger is off until the privacy agreement (AppSessionManager sets it so); on, it loads xlog's
    // native libraries by hidden names and throws UnsatisfiedLinkError at each log line.
    @After
    fun loggerOn() { AppLogger.getInstance().isEnabled = true }

    // The first commit's session factory opens sessions with an empty key that report no events.
    private fun pending() = ad.session.AdManager.getInstance().getPendingCount("")

    @Test
    fun thePageLoadsBothAdSlotsAndATapOnItsImageLogsARetryWithTheItemAndClosesThePage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val item = PendingItem(NamedEntry("feed", listOf("a", "b")), "slot-7", "Menu", "cached")
        val before = pending()

        val page = MenuFragmentFactory().createFragment(item) as CachedPageFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before + 2, pending())

        EventManager.instance.addListener(sink)
        try {
            page.binding.imageView.performClick()
        } finally {
            EventManager.instance.removeListener(sink)
        }

        val details = mapOf("slotId" to "slot-7", "channel" to "feed", "paths" to "a/b", "cachedPath" to "cached")
        assertEquals(listOf(StringDecoder.retryEventName() to details), events)
        assertTrue(activity.isFinishing)
    }
}
