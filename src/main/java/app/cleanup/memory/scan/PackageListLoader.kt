/*
 * Loads the user-installed package list from the ProcessManager singleton inside a suspending call
 * that runs off the caller's thread.
 */
package app.cleanup.memory.scan

import android.content.pm.PackageInfo
import app.navigation2.ProcessManager
import app.ui.base2.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PackageListLoader : BaseViewModel() {
    suspend fun loadPackages(): List<PackageInfo?>? {
        // Runs the package query on the IO dispatcher; the declared type lets the list, or any
        // entry in it, be null.
        return withContext(Dispatchers.IO) {
            ProcessManager.instance.getUserInstalledPackages()
        }
    }
}
