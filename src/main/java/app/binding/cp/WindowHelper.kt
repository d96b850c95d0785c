/*
 * Measures the screen size once, on first use of WindowHelper, and keeps it in two public fields
 * that a later measureScreen call can refresh.
 */
package app.binding.cp

import android.content.Context
import android.os.Build
import android.view.WindowManager
import app.context2.AppLogger
import app.context2.FragmentUtils

object WindowHelper {
    var screenWidth: Int = 0
    var screenHeight: Int = 0

    init {
        measureScreen()
    }

    fun measureScreen() {
        val wm = FragmentUtils.getAppContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // On API 30 and above, the size comes from the current window bounds; older versions fall
        // back to the deprecated default display size.
        if (Build.VERSION.SDK_INT >= 30) {
            val metrics = wm.currentWindowMetrics
            screenWidth = metrics.bounds.width()
            screenHeight = metrics.bounds.height()
            AppLogger.logWarning("WindowHelper screen width:$screenWidth   screen height:$screenHeight")
        } else {
            screenWidth = wm.defaultDisplay.width
            screenHeight = wm.defaultDisplay.height
            AppLogger.logWarning("WindowHelper screen width:$screenWidth   screen height:$screenHeight")
        }
    }
}
