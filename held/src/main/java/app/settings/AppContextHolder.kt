package app.settings

import app.context.AppContext

/** The app's own id (package name) and name (launcher label), as handed to the content SDK's pages. */
class AppContextHolder private constructor() {
    fun getAppId(): String = AppContext.appContext.packageName

    fun getAppName(): String = AppContext.appContext.applicationInfo.loadLabel(AppContext.appContext.packageManager).toString()

    companion object {
        private val shared by lazy { AppContextHolder() }

        @JvmStatic
        fun getInstance(): AppContextHolder = shared
    }
}
