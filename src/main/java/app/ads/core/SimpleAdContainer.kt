package app.ads.core

import app.ads.request.config.slot.EventRecord
import com.qq.e.comm.pi.IBidding

abstract class SimpleAdContainer(private val host: EventRecord) : BaseAd(host) {
    override val adInfo: EventRecord get() = host

    companion object {
        /** Tells a GDT ad that its bid lost; true when there was an ad to tell. */
        fun sendLossNotice(ad: IBidding?, price: Int, reason: Int, adnId: String): Boolean {
            ad?.sendLossNotification(price, reason, adnId)
            return ad != null
        }

        /** Tells a GDT ad that its bid won at [price]; true when there was an ad to tell. */
        fun sendWinNotice(ad: IBidding?, price: Int): Boolean {
            ad?.sendWinNotification(price)
            return ad != null
        }
    }
}
