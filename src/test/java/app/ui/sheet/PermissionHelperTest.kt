/*
 * Drives a permission request by hand. Robolectric records what the helper asked for, and the test
 * marks each permission as one to explain and delivers a denial. It then confirms the explanation
 * dialog and expects exactly one false answer.
 */
package app.ui.sheet

import android.content.pm.PackageManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.ui.base6.useTestApplication
import com.ginkgo.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An activity's permission request that is refused but may be asked again answers once, through the explanation dialog. */
@RunWith(RobolectricTestRunner::class)
class PermissionHelperTest {
    @Test fun refusalWithRationaleAnswersOnceThroughTheDialog() {
        useTestApplication()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val answers = mutableListOf<Boolean>()

        PermissionHelper.requestActivityPermission(activity) { answers += it }
        shadowOf(Looper.getMainLooper()).idle()
        val asked = shadowOf(activity).lastRequestedPermission
        // The rationale flag is set before the result is delivered, so the helper sees the refusal
        // as one that may be asked again.
        asked.requestedPermissions.forEach { shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        // Robolectric shows no system prompt, so the denial is fed directly into the activity's
        // callback.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<TextCopyDialog>().single()
        dialog.dialog!!.findViewById<android.view.View>(R.id.text_copy_dialog_confirmbutton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(false), answers)
    }
}
