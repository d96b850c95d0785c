package app.logging2.setup

import android.content.Context
import android.content.pm.ApplicationInfo
import app.log.TagLogger
import app.logging2.AppLogger

/** Sets the app's log tag, and turns the tagged logger on in debuggable builds. */
object LogSetup {
    @JvmStatic fun init(context: Context) {
        AppLogger.setTag(context.packageName.substringAfterLast('.'))
        TagLogger.getInstance().enabled = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }
}
