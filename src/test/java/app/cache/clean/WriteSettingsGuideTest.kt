/*
 * Opens feature 15's result dialog in a plain activity and checks that the write-settings guide
 * fills the footer and that its button starts the system settings screen for this app. The footer
 * frame, the guide fragment and the started intent are tied together by the frame's view id and by
 * idling the main looper.
 */
package app.cache.clean

import android.os.Environment
import android.os.Looper
import android.provider.Settings
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.config.model.AdLoaderApi
import app.permission.writesettings.PermissionGuideFragment
import app.reader.ads.slot.AdConfigs
import app.ui.base6.useTestApplication
import com.ginkgo.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs

/** Feature 15 of the result pages: its footer is the write-settings guide, whose button opens the system's screen. */
@RunWith(RobolectricTestRunner::class)
class WriteSettingsGuideTest {
    @Test fun feature15sFooterGuidesToTheWriteSettingsScreen() {
        useTestApplication()
        // Registers the external storage as 100 blocks with 50 free and 50 available, so any
        // storage reads made while the dialog is shown get fixed numbers.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 50, 50)
        // A fresh AdConfigs, as the app makes it (the shared one is emptied by other tests)
        val configs = AdConfigs::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        val controller = configs.findEntry(15)!!
        assertEquals(15, controller.getSpec().type)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A generated id lets the guide be placed in this frame and then found again by
        // findFragmentById below.
        val footer = FrameLayout(activity).apply { id = android.view.View.generateViewId() }
        activity.setContentView(footer)
        controller.showDialog(activity, footer, AdLoaderApi.values().first())
        // Runs the work posted to the main looper, including the fragment transaction, before the
        // guide is looked up.
        shadowOf(Looper.getMainLooper()).idle()

        val guide = activity.supportFragmentManager.findFragmentById(footer.id)
        assertTrue(guide is PermissionGuideFragment)
        guide!!.requireView().findViewById<android.view.View>(R.id.statusperm_open_settings).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, opened.action)
        assertEquals("package:" + activity.packageName, opened.dataString)
    }
}
