package com.telvitor.startup

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.flags.AtomicFlag
import app.log3.AppLogger
import app.ui.base6.useTestApplication
import com.feature.broadcast.BroadcastSender
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The start-up module in the main process: with the network on, it starts the SDK and sends its pair broadcast. */
@RunWith(RobolectricTestRunner::class)
class SdkStarterTest {
    // The app's logger is off until the privacy agreement; on, it loads xlog's native libraries by hidden names.
    @After fun loggerBack() { AppLogger.getInstance().isEnabled = true }

    @Test fun theMainProcessStartSetsTheFlagAndSendsThePair() {
        useTestApplication()
        AppLogger.getInstance().isEnabled = false
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val keys = mutableListOf<String?>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) { keys += intent.getStringExtra(BroadcastSender.EXTRA_KEY) }
        }, IntentFilter(BroadcastSender.ACTION_PAIR))

        SdkStarter().setDebug(app, true)
        val until = System.currentTimeMillis() + 5000
        while (keys.isEmpty() && System.currentTimeMillis() < until) { // the start runs on the I/O dispatcher
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertTrue(AtomicFlag.isSet())
        assertEquals(listOf(""), keys) // the default app info's key is empty
    }
}
