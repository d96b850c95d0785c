package app.battery.clean.task

import android.os.Looper
import app.codec2.decryptString
import com.tk.pws.StringDecoder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The battery steps: a module's steps run in turn, each reporting progress to the screen that watches the module. */
@RunWith(RobolectricTestRunner::class)
class BatteryStepsTest {
    // The kill count itself comes from ProcessManager, whose ActivityManager is looked up under a hidden service name.
    @Test fun splashPageStepsRunAndPostTheKillStatusToItsHost() {
        val page = SplashPage()
        val steps = page.getExtension()!!.items!!
        val done = runBlocking { steps.map { it.action() } }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(true, true, true), done)
        val status = page.getHost().status.value.toString()
        assertTrue(status, status.startsWith(StringDecoder.decode(byteArrayOf(), 57)) && status.endsWith(StringDecoder.decode(byteArrayOf(), 66)))
    }

    // getModule caches the created ActionItem, so the badge a step writes is the one the list reads back.
    @Test fun startupPromptStepWritesTheBadgeOnTheCachedModule() {
        val module = StartupPromptFragment()
        val item = module.getModule()
        runBlocking { module.getExtension().items!!.first().action() }

        assertSame(item, module.getModule())
        val badge = item.badge.toString()
        assertTrue(badge, badge.startsWith(StringDecoder.decode(byteArrayOf(), 96)) && badge.endsWith(decryptString(byteArrayOf(), 171)))
    }
}
