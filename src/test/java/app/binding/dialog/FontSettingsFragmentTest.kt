package app.binding.dialog

import android.app.AppOpsManager
import android.content.Context
import android.os.Looper
import android.os.Process
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The font page's confirm: with no remote config it goes through the write-settings check before the system scale is written. */
@RunWith(RobolectricTestRunner::class)
class FontSettingsFragmentTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val page = FontSettingsFragment()

    // What the select-font dialog's confirm button runs.
    private fun confirmLevel(level: Int, writeSettingsMode: Int) {
        MMKV.initialize(activity.application)
        shadowOf(activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
            .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), activity.packageName, writeSettingsMode)
        // Held at STARTED: once resumed, the page hosts its content page (ContentFragment), whose layout b4p stops at
        // its hidden binding tag.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page)
            .setMaxLifecycle(page, Lifecycle.State.STARTED).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        page.viewModel.userSelectedFont.value = level
        page.viewModel.handleAppFontConfig(modifyApp = { page.applyFontScale(false) }, checkPermission = page::checkPermission)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test fun withoutWriteSettingsThePermissionDialogShowsAndTheSystemScaleIsLeft() {
        confirmLevel(4, AppOpsManager.MODE_ERRORED)
        assertNotNull(page.childFragmentManager.findFragmentByTag("permission_dialog"))
        assertEquals(-1f, Settings.System.getFloat(activity.contentResolver, Settings.System.FONT_SCALE, -1f), 0.001f)
    }
}
