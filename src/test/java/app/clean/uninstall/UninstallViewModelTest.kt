package app.clean.uninstall

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import app.clean.uninstall.model.UninstallViewModel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The uninstall manager's list: the apps the user installed, without system apps. */
@RunWith(RobolectricTestRunner::class)
class UninstallViewModelTest {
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
        shadowOf(Looper.getMainLooper()).idle()

        val names = model.packages.value!!.map { it.packageName }
        assertTrue("com.example.notes" in names)
        assertFalse("com.example.system" in names)
    }
}
