/*
 * Wraps one full-screen interstitial ad from the com.qq.e library behind the AdContainerWrapper
 * contract. requestLoad queues loadAd, which picks an activity, creates the ad with the shared
 * listener and keeps it in ad. The listener turns library callbacks into the base class's load,
 * error, show, click and close reports. requestShow then displays the stored ad on the host's
 * activity, the bidding overrides read or notify on the same ad, and release destroys it.
 */
package ad.nativeexpress

import android.app.Activity
import app.ad.context.ProxyActivity
import app.ad.host.AdHost
import app.ads.core.AdContainerWrapper
import app.ads.request.config.slot.EventRecord
import app.ads.request.config.slot.RequestBuilder
import app.codec2.decryptString
import app.device.AdLogger
import app.error.ActivityTracker
import app.log3.Logger
import app.util.function.ValueMap
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.comm.util.AdError
import com.tk.pws.StringDecoder

class AssetListFragment(private val record: EventRecord) : AdContainerWrapper(record) {
	/**
	 * Set only by loadAd and cleared by release; while null, showing fails and the price reads as
	 * -1.
	 */
	private var ad: UnifiedInterstitialAD? = null

	override fun isReady(): Boolean {
		val currentAd = ad
		// Both a created ad and the library's own validity check are required, so an ad the
		// library no longer considers valid is not ready.
		return currentAd != null && currentAd.isValid
	}

	override fun isAllowed(code: Int, subCode: Int, message: String): Boolean {
		// The loss notice goes to NativeAdViews even when ad is null, and its answer is returned
		// unchanged.
		return NativeAdViews.Instance.sendLossNotice(ad, code, subCode, message)
	}

	override fun getMediaType(): Int {
		// The price comes from the ad's ecpm; before any ad exists it is -1.
		return ad?.ecpm ?: -1
	}

	override fun isRestricted(price: Int): Boolean {
		// The win is reported twice: straight to the ad, then through NativeAdViews, whose result
		// is returned.
		ad?.sendWinNotification(price)
		return NativeAdViews.Instance.sendWinNotice(ad, price)
	}

	override fun requestLoad(s: String, params: ValueMap?): Boolean {
		// Loading runs later on ServiceSingleton, so true only means the request was queued; the
		// outcome arrives through reportLoaded or reportError.
		ServiceSingleton.post { loadAd(s, this@AssetListFragment) }
		return true
	}

	override fun requestShow(builder: RequestBuilder, params: ValueMap?, host: AdHost): Boolean {
		Logger.log(
			AdLogger.LogChannel.AD,
			StringDecoder.decode(byteArrayOf(), 142),
			decryptString(byteArrayOf(), 26) + getMediaType()
		)
		// Showing before any ad was created is reported as a display error with code -1 and
		// returns false.
		val currentAd = ad ?: run {
			onAdError(-1, StringDecoder.decode(byteArrayOf(), 94))
			return false
		}
		// The ad is shown on the host's activity; a host without one yields a display error and
		// false.
		return host.activity?.let {
			currentAd.showFullScreenAD(it)
			true
		} ?: run {
			onAdError(-1, StringDecoder.decode(byteArrayOf(), 190))
			false
		}
	}

	override val adInfo: EventRecord get() {
		return record
	}

	/**
	 * One listener is passed to every ad this wrapper creates, so all callbacks land on this
	 * instance's reports.
	 */
	private val listener = object : UnifiedInterstitialADListener {
		override fun onADReceive() {
			Logger.log(
				AdLogger.LogChannel.AD,
				StringDecoder.decode(byteArrayOf(), 19),
				StringDecoder.decode(byteArrayOf(), 151)
			)
		}

		override fun onNoAD(e: AdError?) {
			// A null error is reported as code 0 with an empty message.
			val code = e?.errorCode ?: 0
			val msg = e?.errorMsg ?: ""
			Logger.log(
				AdLogger.LogChannel.AD,
				StringDecoder.decode(byteArrayOf(), 232),
				StringDecoder.decode(byteArrayOf(), 206) + code + decryptString(byteArrayOf(), 29) + msg
			)
			// A failure before the ad was shown is a load error, afterwards a display error
			if (!isDisplayed()) {
				reportError(code, msg)
			} else {
				onAdError(code, msg)
			}
		}

		override fun onADOpened() {
			Logger.log(
				AdLogger.LogChannel.AD,
				decryptString(byteArrayOf(), 37),
				StringDecoder.decode(byteArrayOf(), 208)
			)
		}

		override fun onADLeftApplication() {
			Logger.log(
				AdLogger.LogChannel.AD,
				StringDecoder.decode(byteArrayOf(), 92),
				StringDecoder.decode(byteArrayOf(), 183)
			)
		}

		override fun onVideoCached() {
			Logger.log(
				AdLogger.LogChannel.AD,
				decryptString(byteArrayOf(), 189),
				StringDecoder.decode(byteArrayOf(), 205)
			)
		}

		override fun onRenderSuccess() {
			Logger.log(
				AdLogger.LogChannel.AD,
				StringDecoder.decode(byteArrayOf(), 138),
				StringDecoder.decode(byteArrayOf(), 36)
			)
			// Success is reported on render rather than on receive, so the load counts as done
			// only once the ad has rendered.
			reportLoaded()
		}

		override fun onRenderFail() {
			Logger.log(
				AdLogger.LogChannel.AD,
				StringDecoder.decode(byteArrayOf(), 195),
				StringDecoder.decode(byteArrayOf(), 151)
			)
			// A render failure is a display error with code -1.
			onAdError(-1, decryptString(byteArrayOf(), 13))
		}

		override fun onADExposure() {
			Logger.log(
				AdLogger.LogChannel.AD,
				StringDecoder.decode(byteArrayOf(), 143),
				StringDecoder.decode(byteArrayOf(), 77)
			)
			// Exposure, not opening, is what counts as the ad being shown.
			onAdShow2()
		}

		override fun onADClicked() {
			Logger.log(
				AdLogger.LogChannel.AD,
				StringDecoder.decode(byteArrayOf(), 57),
				StringDecoder.decode(byteArrayOf(), 140)
			)
			onAdClick()
		}

		override fun onADClosed() {
			Logger.log(
				AdLogger.LogChannel.AD,
				StringDecoder.decode(byteArrayOf(), 15),
				StringDecoder.decode(byteArrayOf(), 23)
			)
			onAdClose()
		}
	}

	companion object {
		@JvmField
		val PLATFORM_KEY = decryptString(byteArrayOf(), 88)
		private fun loadAd(s: String, target: AssetListFragment) {
			// Falls back to the proxy activity when no foreground activity is tracked
			val activity: Activity? = ActivityTracker.instance.currentActivity ?: ProxyActivity.activity
			Logger.log(
				AdLogger.LogChannel.AD,
				StringDecoder.decode(byteArrayOf(), 251),
				StringDecoder.decode(byteArrayOf(), 140) + s + decryptString(
					byteArrayOf(), 80
				) + (if (activity == ProxyActivity.activity) decryptString(
					byteArrayOf(), 48
				) else StringDecoder.decode(byteArrayOf(), 126)) + ")"
			)
			// With neither activity available, loading fails with code 500304 and no ad is
			// created.
			if (activity == null) {
				target.reportError(500304, decryptString(byteArrayOf(), 143))
				return
			}
			val fullscreenAD = UnifiedInterstitialAD(activity, s, target.listener)
			fullscreenAD.loadFullScreenAD()
			// The reference is stored after loading starts, so isReady stays false until this line
			// runs.
			target.ad = fullscreenAD
		}
	}

	override fun release() {
		// Destroying the ad and clearing the reference makes isReady false and any later
		// requestShow fail.
		super.release()
		ad?.destroy()
		ad = null
	}
}
