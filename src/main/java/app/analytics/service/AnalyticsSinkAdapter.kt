/*
 * Implements Transport as a gate. transmit returns failure for event names that are keys in
 * LogConfig's settings and success for all others. Category, action and data are never inspected,
 * and no delivery happens in this class.
 */
package app.analytics.service

import app.analytics.log.AnalyticsLevel
import app.analytics.log.LogConfig
import app.codec2.decryptString
import app.events.core.Transport
import app.log.Logger

class AnalyticsSinkAdapter : Transport {

    override fun transmit(
        eventName: String,
        category: String,
        action: String,
        data: Map<String, Any>
    ): Transport.TransportResult {
        // Events listed in the settings are rejected
        if (LogConfig.instance.settings?.containsKey(eventName) == true) {
            Logger.warn(
                AnalyticsLevel.SessionTokenStore,
                decryptString(byteArrayOf(), 41),
                eventName + decryptString(byteArrayOf(), 187)
            )
            return Transport.TransportResult.failure
        }
        // A null settings map also ends here.
        return Transport.TransportResult.success
    }
}
