/*
 * Shows an ad for an Activity held by a weak reference, logging it first, with the play call
 * chosen by whether the default-named entry is cached.
 */
package app.ui.host.ads

import android.app.Activity
import app.ads.ActivityHost
import app.ads.AdListener
import app.ads.AppConfig
import app.context2.AppLogger
import app.codec2.decryptString
import java.lang.ref.WeakReference

object InterstitialLoader {

    fun showInterstitial (hostRef: WeakReference<Activity>){
        val activity = hostRef.get()
        AppLogger.logWarning(decryptString(
            byteArrayOf(),
            184
        )+activity)
        // Stops when the Activity has already been collected, so the log above then records null.
        if (activity == null) return

        // 根据检查结果选择不同的展示调用
        if (AppConfig.isCached(AppConfig.getDefaultName())) {
            AppConfig.playWithTag(AppConfig.getCover(), AppConfig.getDefaultName(), ActivityHost(activity), InterstitialAdListener())
        } else {
            // When nothing is cached, this call passes an extra null argument and a
            // RewardedAdListener instead.
            AppConfig.playWithCallback(AppConfig.getCover(), AppConfig.getDefaultName(), ActivityHost(activity), null, RewardedAdListener())
        }
    }

    class InterstitialAdListener : AdListener

    class RewardedAdListener : AdListener
}
