package app.common

import app.ui.base6.AppHolder

/** Values of the running app. */
object AppValues {
    /** The installed version name of the app, empty when it can't be read. */
    @JvmStatic
    fun currentValue(): String = runCatching {
        val app = AppHolder.getApplication()
        app.packageManager.getPackageInfo(app.packageName, 0).versionName
    }.getOrNull() ?: ""
}
