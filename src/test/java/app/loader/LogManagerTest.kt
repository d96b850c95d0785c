/*
 * Checks that LogManager's tagged loggers write through android.util.Log, captured here by
 * ShadowLog. It also checks that the debug flag in its config is the AppLogger singleton's
 * isDebug.
 */
package app.loader

import android.util.Log
import app.log3.AppLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** LogManager's loggers and debug switch, as the loader hands them out. */
@RunWith(RobolectricTestRunner::class)
class LogManagerTest {

    @Test fun taggedLoggerWritesThroughAndroidLog() {
        ShadowLog.clear()
        LogManager.withTag("net").w("fetch", "timeout")
        val logs = ShadowLog.getLogsForTag("net")
        // The first and second arguments appear in the message as "fetch: timeout", logged at
        // warning level.
        assertTrue(logs.any { it.type == Log.WARN && it.msg == "fetch: timeout" })
        // Chaining withTag joins the tags with a hyphen, and an empty first argument leaves only
        // the message.
        LogManager.withTag("net").withTag("io").e("", "closed")
        assertTrue(ShadowLog.getLogsForTag("net-io").any { it.type == Log.ERROR && it.msg == "closed" })
    }

    @Test fun debugSwitchIsTheAppLoggersFlag() {
        LogManager.config.debug = true
        assertTrue(AppLogger.getInstance().isDebug)
        LogManager.config.debug = false
        assertEquals(false, AppLogger.getInstance().isDebug)
    }
}
