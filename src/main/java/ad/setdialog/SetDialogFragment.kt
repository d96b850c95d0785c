/*
 * Shows a full-screen dialog with close, desk and lock buttons. Close records an event and
 * dismisses. Desk and lock record an event, then open a message box, and its result starts an ad
 * through AppConfig. When that ad closes or fails to load, the dialog dismisses with code 0 for
 * desk or 1 for lock.
 */
package ad.setdialog

import android.annotation.SuppressLint
import androidx.fragment.app.activityViewModels
import ad.flow.dialog.BoxFragment
import app.ads.ActivityHost
import app.ads.AdListener
import app.ads.AdResult
import app.ads.AppConfig
import app.binding.cp.ImageSaveViewModel
import app.binding.mapper4.helper.ToastHelper
import app.context2.AppLogger
import app.ui.base3.BaseDialogFragment
import app.ui.databinding.layout.TextImageBaseBinding
import app.ui.feed.home.PaperEventTracker
import com.ginkgo.android.R

class SetDialogFragment : BaseDialogFragment<TextImageBaseBinding>(R.layout.t38) {

    val viewModel by activityViewModels<ImageSaveViewModel>()

    /**
     * Set true only after playWithCallback is called, and cleared on load failure, impression or
     * close. After any of these, showAd may start another ad.
     */
    private var adShowing = false

    @SuppressLint("CheckResult")
    private fun setupAfterAd(code:Int) {
        BoxFragment()
            .apply {
                setMessage("广告结束后完成设置")
                setImageRes(R.drawable.bjl)
            }
            .showForResult(childFragmentManager, "")
            .subscribe {
                showAd(code)
            }
    }

    private fun showAd(code:Int) {
        if (adShowing) return

        val adListener = object : AdListener {
            override fun onAdFailedToLoad(errorCode: Int, errorMessage: String) {
                super.onAdFailedToLoad(errorCode, errorMessage)
                adShowing = false
                AppLogger.logWarning("SetDialog onAdShowFail")

                // A failed load still finishes with the chosen code, so the user's choice is not
                // lost when no ad plays.
                dismissWithResult(code)
            }

            override fun onAdLoaded(adInfo: AdResult) {
                super.onAdLoaded(adInfo)
                AppLogger.logWarning("SetDialog onAdShow $adInfo")
            }

            override fun onAdClicked() {
                super.onAdClicked()
            }

            override fun onAdClosed() {
                super.onAdClicked()
                adShowing = false
                AppLogger.logWarning("SetDialog onAdClicked")
                dismissWithResult(code)
            }

            override fun onAdImpression() {
                super.onAdImpression()
                adShowing = false
            }
        }

        AppLogger.logWarning("SetDialog showAd===============" + adListener.hashCode())
        val adToken = AppConfig.getCategory()
        val adScenario = AppConfig.getSubCategory()
        AppConfig.playWithCallback(
            adToken, adScenario,
            ActivityHost(requireActivity()),
            null,
            adListener
        )
        // Set after the call, so the flag covers the wait between starting the ad and its first
        // listener callback.
        adShowing = true
    }

    override val isFullscreenFlag: Boolean = true

    override fun onViewReady() {
        // Read once here, and every click handler reports this same value to the tracker.
        val from = viewModel.type
        ToastHelper.setClickListener(binding.close) {
            PaperEventTracker.trackClose(from)
            dismiss()
        }
        ToastHelper.setClickListener(binding.desk) {
            PaperEventTracker.trackDesk(from)
            // Code 0 marks desk and lock passes 1. The code goes through the box and the ad
            // listener to dismissWithResult.
            setupAfterAd(0)

        }
        ToastHelper.setClickListener(binding.lock) {
            PaperEventTracker.trackLock(from)
            setupAfterAd(1)

        }
    }
}
