package app.ad.router.service

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.ads.ActivityHost
import app.ads.AdListener
import app.ads.AdResult
import app.ads.AppConfig
import app.log3.AppLogger
import app.runtime.AppContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** AppConfig's ads go through the VideoAdController service (VideoAdSlot, which makes AdRouteService) to the ad SDK. */
@RunWith(RobolectricTestRunner::class)
class AdRouteServiceTest {
    @Before fun setUp() {
        AppContext.init(RuntimeEnvironment.getApplication())
        AppLogger.getInstance().isEnabled = false // on, each log line loads xlog's natives by hidden names
    }

    @After fun loggerOn() { AppLogger.getInstance().isEnabled = true }

    // VideoAdSlot makes AdRouteService by name, which loads the reward placement through AdManager into an ad
    // session. The first commit's session factory (ad.session.SessionFactory) opens sessions with an empty key
    // that report no events, so the listener hears nothing yet.
    @Test fun aRewardAdCallThroughAppConfigOpensAnAdSession() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val heard = mutableListOf<String>()
        val before = ad.session.AdManager.getInstance().getPendingCount("")
        AppConfig.playWithCallback(AppConfig.getCategory(), AppConfig.getSubCategory(), ActivityHost(activity), null, object : AdListener {
            override fun onAdFailedToLoad(errorCode: Int, errorMessage: String) { heard += "failed $errorMessage" }
            override fun onAdLoaded(ad: AdResult) { heard += "loaded" }
            override fun onAdClosed() { heard += "closed" }
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before + 1, ad.session.AdManager.getInstance().getPendingCount(""))
        assertEquals(emptyList<String>(), heard)
    }
}
