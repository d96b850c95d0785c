/*
 * Robolectric tests of SessionHolder's feed calls, driven by the plugin state held in
 * FontSettingsState's shared resultLiveData. The plugin helper publishes a successful PluginState
 * carrying the given app-code params. load runs a suspend call on the IO dispatcher and pumps the
 * main looper until that call completes. One test expects success for both the whole feed and a
 * page, with an empty item list and differing gallery values. The other expects failure and null
 * data when the state is absent, has no params, or has an empty app id.
 */
package ads.cpu.nativead.loader

import ad.cpu.feed.FeedSection
import android.os.Looper
import app.account.sync.SessionHolder
import app.auth.model.PluginState
import app.common.util.AppContextHolder
import app.core.model.ApiResponse
import app.fontscale.settings.FontSettingsState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The content feed as the app reads it (SessionHolder's ContentService): loaded through Baidu's CPU manager into a section. */
@RunWith(RobolectricTestRunner::class)
class IxdaRoFetcherTest {
    /**
     * Each test starts with the test application installed in AppContextHolder before any fetch
     * runs.
     */
    @Before fun setUp() = AppContextHolder.initialize(RuntimeEnvironment.getApplication())

    @After fun restore() {
        // Clearing the shared live data keeps one test's plugin state out of the next, since
        // getInstance hands every test the same holder.
        FontSettingsState.getInstance().resultLiveData.value = null
    }

    private fun plugin(params: PluginState.AppCodeParams?) {
        val state = PluginState("cpu").apply { listener = params }
        FontSettingsState.getInstance().resultLiveData.value = ApiResponse.success(state)
    }

    // The manager answers on the main thread while the fetch waits on the IO pool.
    private fun load(block: suspend () -> ApiResponse<FeedSection>): ApiResponse<FeedSection> {
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        val looper = shadowOf(Looper.getMainLooper())
        // Idling the main looper runs the answers queued there, and the short sleep gives the IO
        // coroutine time to move on between passes.
        while (!job.isCompleted) { looper.idle(); Thread.sleep(5) }
        // The job has already completed here, so runBlocking only unwraps its result or rethrows
        // its failure.
        return runBlocking { job.await() }
    }

    @Test fun theWholeFeedAndAPageLoadAsSectionsOfTheirOwnPlacements() {
        plugin(PluginState.AppCodeParams("app-1", "code"))
        val all = load { SessionHolder.getInstance().fetchCurrent() }
        val page = load { SessionHolder.getInstance().loadPage("news", 2) }

        assertTrue(all.isSuccess())
        assertTrue(all.data!!.items.isEmpty())
        assertNotNull(all.data!!.gallery)
        assertTrue(page.isSuccess())
        assertNotEquals(all.data!!.gallery, page.data!!.gallery)
    }

    @Test fun withoutTheContentPluginItsParamsOrItsAppIdTheFetchFails() {
        // Each setup replaces the previous one's state; the first leaves no plugin state at all,
        // and the second publishes a state without params.
        val setups = listOf(
            { FontSettingsState.getInstance().resultLiveData.value = null },
            { plugin(null) },
            { plugin(PluginState.AppCodeParams("", "code")) },
        )
        for (setup in setups) {
            setup()
            val answer = load { SessionHolder.getInstance().fetchCurrent() }
            assertFalse(answer.isSuccess())
            assertNull(answer.data)
        }
    }
}
