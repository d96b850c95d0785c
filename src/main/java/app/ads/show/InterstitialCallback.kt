/*
 * Listens to one interstitial play started by InterstitialController and writes the result back
 * into its shared state: load failure and success both clear the showing flag, and success also
 * stamps the last show time.
 */
package app.ads.show

import app.ads.AdListener
import app.ads.AdResult
import app.codec2.decryptString
import app.context2.AppLogger
import com.tk.pws.StringDecoder
import kotlin.math.max

class InterstitialCallback(private val currentTime: Int) : AdListener {
    override fun onAdFailedToLoad(code: Int, message: String) {
        super.onAdFailedToLoad(code, message)
        InterstitialController.showing = false
        AppLogger.logWarning(StringDecoder.decode(byteArrayOf(), 119) + code + StringDecoder.decode(byteArrayOf(), 209) + message)
    }

    override fun onAdLoaded(ad: AdResult) {
        super.onAdLoaded(ad)
        // Uses the later time, so a show call made during loading still counts, e.g. request 10
        // and a later call at 14 store 14.
        InterstitialController.lastShowTime = max(currentTime, InterstitialController.currentTime)
        InterstitialController.showing = false
        AppLogger.logWarning(decryptString(byteArrayOf(), 39))
    }

    override fun onAdClicked() {
        super.onAdClicked()
    }

    override fun onAdClosed() {
        super.onAdClosed()
    }

    override fun onAdImpression() {
        super.onAdImpression()
    }
}
