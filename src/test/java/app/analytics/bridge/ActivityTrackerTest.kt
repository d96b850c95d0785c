/*
 * Checks that after ActivityHelper is initialised and ActivityTracker.onAppCreate runs, a value
 * saved in PrefsStore under a decoded key shows up as SessionStore's status, and that a later
 * SessionManager.setEmail replaces it.
 */
package app.analytics.bridge

import android.os.Looper
import app.init.callback.SessionStore
import app.prefs3.PrefsStore
import app.session4.SessionManager
import com.tk.pws.StringCipher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActivityTrackerTest {
    // The start's analytics bridge forwards the account's saved values into the session store that the request headers read.
    @Test fun sessionValuesReachTheSessionStore() {
        val app = RuntimeEnvironment.getApplication()
        PrefsStore.shared.setString(StringCipher.decode(byteArrayOf(), 81), "saved")
        ActivityHelper.initialize(app)
        ActivityTracker().onAppCreate(app)
        // The forwarding is posted to the main looper, so the test idles it before each check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("saved", SessionStore.getStatus())

        SessionManager.setEmail("mail")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("mail", SessionStore.getStatus())
    }
}
