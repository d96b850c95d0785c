/*
 * Checks which installed packages PackageListLoader returns for the memory boost list. Four
 * packages go into Robolectric's shadow package manager: one with no flags, and three that each
 * carry one of the system, updated-system or stopped flags. Only the flagless one may come back.
 */
package app.cleanup.memory.scan

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import app.ui.base6.useTestApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Memory boost: the apps it may stop are the running user apps, never system, updated system or stopped apps, nor itself. */
@RunWith(RobolectricTestRunner::class)
class MemoryBoostListTest {
    /**
     * Installs a package whose ApplicationInfo carries exactly the given flags; with 0 it is an
     * ordinary user app.
     */
    private fun install(name: String, flags: Int) = shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(
        PackageInfo().apply { packageName = name; applicationInfo = ApplicationInfo().apply { packageName = name; this.flags = flags } })

    @Test fun listsOnlyRunningUserApps() {
        useTestApplication()
        install("com.example.notes", 0)
        install("com.example.system", ApplicationInfo.FLAG_SYSTEM)
        install("com.example.updated", ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)
        install("com.example.stopped", ApplicationInfo.FLAG_STOPPED)

        // The expected list leaves out the test application's own package, so the loader must drop
        // it whatever its flags.
        val names = runBlocking { PackageListLoader().loadPackages() }!!.map { it!!.packageName }
        assertEquals(listOf("com.example.notes"), names)
    }
}
