package app.context2

import android.app.Application
import android.content.pm.ApplicationInfo

/** The running Application, as Android's ActivityThread knows it (set before any of the app's code runs). */
object AppContextHolder {
    private var app: Application? = null

    @get:JvmName("appContextValue")
    val appContext: Application
        get() = app ?: (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Application).also { app = it }

    @JvmStatic fun getAppContext(): Application = appContext

    @JvmStatic fun isDebug(): Boolean = appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}

fun getAppContext(): Application = AppContextHolder.appContext
