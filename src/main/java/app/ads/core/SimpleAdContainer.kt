package app.ads.core

import app.ads.request.config.slot.EventRecord

abstract class SimpleAdContainer(private val host: EventRecord) : BaseAd(host) {
    override val adInfo: EventRecord get() = host
}
