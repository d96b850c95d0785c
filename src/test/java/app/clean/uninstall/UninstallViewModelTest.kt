/*
 * Installs packages through the shadow package manager and checks that the uninstall view model
 * lists apps without FLAG_SYSTEM. It also checks that the uninstall page shows such an app in its
 * grid. Both tests idle the main looper after loading and before reading the list.
 */
package app.clean.uninstall

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.clean.uninstall.adapter.PackageAdapter
import app.clean.uninstall.model.UninstallViewModel
import app.clean.uninstall.ui.UninstallFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The uninstall manager's list: the apps the user installed, without system apps. */
@RunWith(RobolectricTestRunner::class)
class UninstallViewModelTest {
    /**
     * Registers a minimal package whose application info carries the given flags; 0 marks a user
     * app.
     */
    private fun install(name: String, flags: Int) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = name
            applicationInfo = ApplicationInfo().apply { packageName = name; this.flags = flags }
        })
    }

    @Test fun listsUserAppsOnly() {
        install("com.example.notes", 0)
        install("com.example.system", ApplicationInfo.FLAG_SYSTEM)
        val model = UninstallViewModel()
        model.loadUserApps(RuntimeEnvironment.getApplication())
        // Idling runs what the load posted to the main looper before packages is read.
        shadowOf(Looper.getMainLooper()).idle()

        val names = model.packages.value!!.map { it.packageName }
        assertTrue("com.example.notes" in names)
        assertFalse("com.example.system" in names)
    }

    @Test fun pageShowsEachUserAppInItsGrid() {
        install("com.example.notes", 0)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = UninstallFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val list = page.binding.recyclerView
        val rows = (list.adapter as PackageAdapter).data
        val at = rows.indexOfFirst { it.packageName == "com.example.notes" }
        assertTrue(at >= 0)
        val exactly = android.view.View.MeasureSpec.EXACTLY
        // An exact 1080 by 1920 measure and layout makes the RecyclerView create view holders, so
        // the row at the found position can be fetched.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, exactly), android.view.View.MeasureSpec.makeMeasureSpec(1920, exactly))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(at)!!.itemView
        // The row at the app's adapter position shows its package name in this text view.
        assertEquals("com.example.notes", row.findViewById<android.widget.TextView>(com.ginkgo.android.R.id.aw6_textview).text.toString())
    }
}
