/*
 * Checks the core stores and rules after the same setup the app's start does. The key-value store
 * and the trial clock are exercised through MMKV-backed storage, and the usage timer through its
 * singleton. The font manager clamps levels, the route store matches deep links, and the event
 * manager passes events through interceptors to sinks. The logger writes to android.util.Log.
 * Several of these are singletons, so state written in one test stays in the process for the
 * others.
 */
package app.storage.kv

import android.util.Log
import androidx.appcompat.widget.fontscale.FontScaleManager
import app.config.ConfigStore
import app.config.TrialClock
import app.context2.AppLogger
import app.core.app.AppContext
import app.events.core.EventManager
import app.events.core.EventSink
import app.events.core.TrackInterceptor
import app.events.core.hooks.HookRegistry
import app.format.formatTime
import app.timesync.UsageTimer
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** The core part's stores and rules, as the app's start sets them up (MMKV initialised from the Application). */
@RunWith(RobolectricTestRunner::class)
class CoreRulesTest {

    /**
     * Runs before each test: the application goes into AppContext first and MMKV is initialised
     * second. Every test below reads or writes through those stores.
     */
    @Before fun setUp() {
        AppContext.setApplication(RuntimeEnvironment.getApplication())
        CachedKeyValue.initMmkv()
    }

    @Test fun keyValueStoreReadsBackWhatItWrote() {
        val store = KeyValueStore.getDefault().getSubStore("core-test")
        store.putInt("count", 7)
        store.putString("name", "a")
        store.putBoolean("flag", true)
        assertEquals(7, store.getInt("count", 0))
        assertEquals("a", store.getString("name", ""))
        assertTrue(store.getBoolean("flag", false))
        store.remove("count")
        // After remove, the int read falls back to the caller's default, -1 here, not the 7
        // written earlier or 0.
        assertEquals(-1, store.getInt("count", -1))
        // A key never written also gives back the passed default.
        assertEquals("default", store.getString("missing", "default"))
    }

    @Test fun valuesAreWrittenUnderTheRootDir() {
        // Writing one long under the ID "core-file" makes MMKV create its file, named after the
        // ID, inside the root directory.
        MMKV.mmkvWithID("core-file", MMKV.SINGLE_PROCESS_MODE).encode("k", 42L)
        val file = java.io.File(MMKV.getRootDir(), "core-file")
        assertTrue(file.exists())
    }

    @Test fun trialStartIsKeptOnceSet() {
        val first = TrialClock.loadStartTime().blockingGet()
        Thread.sleep(5)
        // The second load, 5 ms later, must return the same start time, so the first value is
        // stored and not recomputed from the clock.
        assertEquals(first, TrialClock.loadStartTime().blockingGet())
    }

    @Test fun usageTimerKeepsItsFirstStart() {
        val record = UsageTimer.start().ensureStartRecord()
        // The singleton's elapsedRecord must carry the start of the record just ensured, and
        // refreshTimes is only checked to exceed 20000101.
        assertEquals(record.startMillis, UsageTimer.getInstance().elapsedRecord!!.startMillis)
        assertTrue(UsageTimer.getInstance().refreshTimes() > 20000101L)
    }

    @Test fun fontLevelIsClampedAndGivesTheScale() {
        val fonts = FontScaleManager.getInstance()
        // Level 99 clamps to the top level 4 and -1 clamps to 0. Level 0 gives a scale of exactly
        // 1.0.
        fonts.setFontLevel(99)
        assertEquals(4, fonts.fontLevel)
        fonts.setFontLevel(-1)
        assertEquals(0, fonts.fontLevel)
        assertEquals(1.0f, fonts.fontScale, 0f)
    }

    @Test fun deepLinksResolveToTheLongestRegisteredKey() {
        val store = ConfigStore.getInstance()
        store.register("/news", "/app/news")
        store.register("/news/detail", "/app/detail")
        var path = "?"
        // Both keys match the URL's path. lookup picks "/news/detail" as the longer match, so the
        // callback gets "/app/detail", not "/app/news", and the "?id=1" query does not prevent the
        // match.
        store.lookup("https://x/news/detail?id=1", null) { path = it }
        assertEquals("/app/detail", path)
        // A path with no registered key calls back with an empty string, so path does not stay at
        // "?".
        store.fetchRoute("/unknown", null) { path = it }
        assertEquals("", path)
    }

    @Test fun eventsPassInterceptorsAndReachSinksOnlyWhileEnabled() {
        val got = mutableListOf<String>()
        val sink = object : EventSink {
            override fun send(message: String) { got += message }
            override fun setSampleRate(rate: Int) {}
            override fun setRetryCount(count: Int) {}
            // Records category plus the interceptor's "seen" value. The final list holds one
            // entry, so send is never reached in this test.
            override fun sendEvent(category: String, action: String, label: String, params: Map<String, Any>) { got += "$category:${params["seen"]}" }
            override fun setBatchSize(value: Int) {}
        }
        val events = EventManager.getInstance()
        // The interceptor writes the event name into the mutable params before they reach the
        // sink, which is why the sink sees "open" under "seen".
        HookRegistry.getInstance().addListener(object : TrackInterceptor {
            override fun beforeTrack(event: String, category: String, label: String, params: MutableMap<String, Any>) { params["seen"] = event }
        })
        events.addListener(sink)
        events.sendEvent("open", "a", "l", emptyMap())
        // While disabled, "hidden" reaches no sink, so got holds only the first event.
        events.isEnabled = false
        events.sendEvent("hidden", "a", "l", emptyMap())
        events.isEnabled = true
        events.removeListener(sink)
        assertEquals(listOf("open:open"), got)
    }

    @Test fun loggerWritesThroughAndroidLog() {
        ShadowLog.clear()
        AppLogger.logError("core", "boom")
        // ShadowLog captures android.util.Log calls, so the error appears under tag "core" with
        // level ERROR.
        assertTrue(ShadowLog.getLogsForTag("core").any { it.type == Log.ERROR && it.msg == "boom" })
        // formatTime renders 90 as "01:30": 90 = 1 × 60 + 30, minutes then seconds, each two
        // digits.
        assertEquals("01:30", 90L.formatTime())
    }
}
