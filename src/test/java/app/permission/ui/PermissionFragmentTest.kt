/*
 * Usage access is denied by setting the GET_USAGE_STATS app-op to MODE_IGNORED for this app's uid
 * and package. PermissionFragment is then added to a plain activity. On start it launches the
 * usage-access settings screen for a result. When that result comes back cancelled, with access
 * still ignored, a toast is shown, and its text is compared with the same decoded string the app
 * uses.
 */
package app.permission.ui

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.os.Process
import android.provider.Settings
import android.widget.TextView
import app.context.AppContext
import com.tk.pws.StringDecoder
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The traffic screen without usage access sends the user to the system's usage-access settings, and says so when they come back without it. */
@RunWith(RobolectricTestRunner::class)
class PermissionFragmentTest {
    @Test fun withoutUsageAccessTheScreenAsksForIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val ops = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // MODE_IGNORED makes the fragment's check see no usage access. Nothing else in the test
        // grants it.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), activity.packageName, AppOpsManager.MODE_IGNORED)

        // commitNow runs the fragment's start-up at once, so the launch is recorded before the
        // assertion.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, PermissionFragment()).commitNow()

        // The shadow records the launch instead of opening settings. Its action shows which screen
        // was requested.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).nextStartedActivityForResult.intent.action)
    }

    // The toast's view is the layout yqh, which ToastUtils takes as its TextView.
    @Test fun comingBackWithoutUsageAccessShowsTheToast() {
        // Only this case sets the app-wide application, since it is the one whose path ends in a
        // toast.
        AppContext.application = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val ops = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), activity.packageName, AppOpsManager.MODE_IGNORED)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, PermissionFragment()).commitNow()

        // The recorded request is taken so that a result can be delivered back to it.
        val request = shadowOf(activity).nextStartedActivityForResult
        // RESULT_CANCELED with no data stands for the user returning from settings, while the
        // app-op stays ignored.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)

        // The expected text comes from the same decode call rather than a literal.
        assertEquals(StringDecoder.decode(byteArrayOf(), 93), (ShadowToast.getLatestToast().view as TextView).text.toString())
    }
}
