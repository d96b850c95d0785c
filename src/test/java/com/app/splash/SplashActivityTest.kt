package com.app.splash

import android.os.Looper
import app.log3.AppLogger
import app.ui.base6.useTestApplication
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The splash screen with no page to lead to closes itself half a second after it is resumed. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    // The app's logger is off until the privacy agreement; on, it loads xlog's native libraries by hidden names.
    @After fun loggerBack() { AppLogger.getInstance().isEnabled = true }

    @Test fun withNoTargetItClosesOnceReady() {
        useTestApplication()
        AppLogger.getInstance().isEnabled = false
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        Thread.sleep(700) // whenResumed's pause dispatcher waits out its delay in real time, then posts back
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
