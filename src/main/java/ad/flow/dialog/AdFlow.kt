/*
 * Shows a loading dialog over the current tracked activity, then plays a tagged ad, reporting the
 * outcome through the caller's success or failure callback. The dialog's result gates the ad: only
 * a result of 1 goes on to play it. Each step checks again that the activity is alive, because it
 * may finish or change while the dialog waits.
 */
package ad.flow.dialog

import android.annotation.SuppressLint
import app.common.lifecycle.ActivityTracker
import app.context2.AppLogger
import app.ads.ActivityHost
import app.ads.AdListener
import app.ads.AdResult
import app.ads.AppConfig
import app.feature.redpacket.helper.ActivityHelper

object AdFlow {

    const val TAG = "ad:flow:2:"

    /**
     * 先弹出加载弹窗, 加载成功后再展示广告
     * */
    @SuppressLint("CheckResult")
    fun showAdDialog(onSuccess: () -> Unit, onFailed: () -> Unit) {
        val task = ActivityTracker.currentActivity
        // A null, finishing or destroyed activity cannot supply a fragment manager for the dialog,
        // so the flow fails at once.
        if (task == null || task.isFinishing || task.isDestroyed) {
            AppLogger.logError(TAG, "last activity is not alive.")
            onFailed()
            return
        }
        BoxFragment().showForResult(
            ActivityHelper.getFragmentManager(task), "AdAdaptDialog"
        ).subscribe {
            // The dialog dismisses with 1 after a successful preload and with -1 on failure; any
            // value other than 1 counts as failure.
            if (it == 1) {
                AppLogger.logTagged(TAG, "广告加载成功, 即将弹出")
                showAd(onSuccess, onFailed)
            } else {
                onFailed()
            }
        }
    }

    /**
     * 直接展示广告
     * */
    private fun showAd(onSuccess: () -> Unit, onFailed: () -> Unit) {
        // This is checked again because the tracked activity may have died or been replaced while
        // the loading dialog was showing.
        val task = ActivityTracker.currentActivity
        if (task == null || task.isFinishing || task.isDestroyed) {
            onFailed()
            AppLogger.logError(TAG, "last activity is not alive.")
            return
        }
        AppConfig.playWithTag(
            AppConfig.category,
            AppConfig.tag,
            ActivityHost(task),
            object : AdListener {

                override fun onAdFailedToLoad(code: Int, message: String) {
                    super.onAdFailedToLoad(code, message)
                    AppLogger.logTagged(TAG, "onAdShowFail, code:$code, msg:$message")
                    onFailed()
                }

                // Success is reported as soon as the ad loads, not when it closes.
                override fun onAdLoaded(adInfo: AdResult) {
                    super.onAdLoaded(adInfo)
                    AppLogger.logTagged(TAG, "onAdShow ")
                    onSuccess()
                }

                // Closing the ad only logs; neither callback runs here.
                override fun onAdClosed() {
                    super.onAdClosed()
                    AppLogger.logTagged(TAG, "onAdClosed ")
                }

            })
    }

}
