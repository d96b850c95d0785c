package app.permission.ui

import android.app.AppOpsManager
import android.content.Context
import android.os.Process
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The traffic screen without usage access sends the user to the system's usage-access settings. */
@RunWith(RobolectricTestRunner::class)
class PermissionFragmentTest {
    @Test fun withoutUsageAccessTheScreenAsksForIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val ops = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), activity.packageName, AppOpsManager.MODE_IGNORED)

        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, PermissionFragment()).commitNow()

        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).nextStartedActivityForResult.intent.action)
    }
}
