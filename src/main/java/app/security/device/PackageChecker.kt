/*
 * Reports whether a package is installed: a PackageManager lookup that throws, as it does for
 * unknown names, yields false.
 */
package app.security.device

import android.content.Context

object PackageChecker {

    fun isPackageInstalled(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0) != null
        } catch (e: Exception) {
            false
        }
    }
}
