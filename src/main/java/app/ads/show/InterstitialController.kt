/*
 * Throttles interstitial plays: show refuses while one is loading or when too little time has
 * passed since the last successful load, otherwise marks one as loading and starts it with a
 * callback that updates this state.
 */
package app.ads.show

import android.app.Activity
import app.ads.ActivityHost
import app.ads.AppConfig
import app.binding.feature.preference.ConfigStore
import app.codec2.decryptString
import app.context2.AppLogger
import com.tk.pws.StringDecoder

object InterstitialController {
    internal var showing = false
    internal var lastShowTime = 0
    internal var currentTime = 0

    fun show(currentTime: Int, activity: Activity) {
        InterstitialController.currentTime = currentTime
        if (showing) {
            AppLogger.logWarning(decryptString(byteArrayOf(), 102))
            return
        }
        // With last time 10 and the default interval 4, time 13 is refused and 14 proceeds.
        if (currentTime - lastShowTime < getMinInterval()) {
            AppLogger.logWarning(StringDecoder.decode(byteArrayOf(), 16) + currentTime + StringDecoder.decode(byteArrayOf(), 186) + lastShowTime + decryptString(byteArrayOf(), 100))
            return
        }
        showing = true
        AppConfig.playWithCallback(AppConfig.getCover(), AppConfig.getDefaultName(), ActivityHost(activity), null,
            InterstitialCallback(currentTime))
    }

    fun getMinInterval(): Int = ConfigStore.getInt(StringDecoder.decode(byteArrayOf(), 134), 4)
}
