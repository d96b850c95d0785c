package app.ui.runtime

import android.os.Build

/** One line about where a log line comes from: the thread and the Android version. */
object RuntimeInfo {
    fun describe(): String = "${Thread.currentThread().name}/${Build.VERSION.SDK_INT}"
}
