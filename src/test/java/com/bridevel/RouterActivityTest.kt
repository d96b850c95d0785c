/*
 * Opens RouterActivity with its launch mode set to SPLASH, after Router2 has been initialised. It
 * then checks that a SplashFragment is among the activity's fragments once the main looper has
 * run.
 */
package com.bridevel

import android.content.Intent
import android.os.Looper
import app.core.ui.feature.SplashFragment
import app.router.Router2
import app.service.core.config.route.LaunchMode
import com.tk.pws.StringDecoder
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The router screen opened in splash mode shows the splash page over its content first. */
@RunWith(RobolectricTestRunner::class)
class RouterActivityTest {
    @Test
    fun splashModeShowsTheSplashPage() {
        Router2.init(RuntimeEnvironment.getApplication()) // as the app's start does
        // The extra's key comes from StringDecoder.decode rather than being written out, and its
        // value is the SPLASH mode's value.
        val intent = Intent(RuntimeEnvironment.getApplication(), RouterActivity::class.java)
            .putExtra(StringDecoder.decode(byteArrayOf(), 254), LaunchMode.SPLASH.value)
        val activity = Robolectric.buildActivity(RouterActivity::class.java, intent).setup().get()
        // Idling the main looper runs any posted work, so a fragment added by a posted transaction
        // is attached before the check.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.supportFragmentManager.fragments.any { it is SplashFragment })
    }
}
