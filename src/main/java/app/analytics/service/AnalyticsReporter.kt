/*
 * Forwards analytics events to EventManager, but first drops any event whose name is a key in
 * LogConfig's settings map. logEvent and send both lead into track and supply fixed category and
 * action values. track merges the caller's parameters with those from ParamsBuilder, logs the
 * merged map at debug level, and then sends it. The setup methods init, setLevel, setBatchSize and
 * setFlushInterval do nothing, so each call's outcome depends only on LogConfig and ParamsBuilder
 * at that moment.
 */
package app.analytics.service

import android.app.Application
import app.analytics.log.AnalyticsLevel
import app.analytics.log.AnalyticsTracker
import app.analytics.log.LogConfig
import app.codec2.decryptString
import app.events.core.EventManager
import app.log.Logger
import app.tracking.core.params.ParamsBuilder
import com.tk.pws.StringDecoder

class AnalyticsReporter : AnalyticsTracker {

    override fun init(application: Application) {
        // No-op
    }

    override fun logEvent(eventName: String, params: Map<String, String>) {
        // The String-valued map is accepted where track expects Map<String, Any>, so callers of
        // logEvent cannot choose the category or action.
        track(
            eventName,
            decryptString(byteArrayOf(), 12),
            decryptString(byteArrayOf(), 104),
            params
        )
    }

    /** Tracks an event with custom category and action. */
    override fun track(
        eventName: String,
        category: String,
        action: String,
        params: Map<String, Any>
    ) {
        // Events listed in the settings are not sent
        if (LogConfig.instance.settings?.containsKey(eventName) == true) {
            Logger.warn(
                AnalyticsLevel.SessionTokenStore,
                StringDecoder.decodeString(byteArrayOf(), 158),
                eventName + decryptString(byteArrayOf(), 38)
            )
            // A listed event never reaches ParamsBuilder or EventManager; when settings is null
            // the check yields null rather than true, so every event goes through.
            return
        }
        // Use ParamsBuilder to gather all parameters
        val enrichedParams = ParamsBuilder.buildParams(false)
        
        // Merge with provided parameters (gathered params take precedence)
        val finalParams = LinkedHashMap<String, Any>()
        finalParams.putAll(params)
        // This second putAll overwrites keys the two maps share: caller "id"->"a" and gathered
        // "id"->"b" give "id"->"b". The LinkedHashMap keeps the caller's keys first in iteration
        // order.
        finalParams.putAll(enrichedParams)
        
        Logger.debug(
            AnalyticsLevel.SessionTokenStore,
            decryptString(byteArrayOf(), 157),
            "$eventName${StringDecoder.decodeString(byteArrayOf(), 75)}$finalParams"
        )

        EventManager.instance.sendEvent(eventName, category, action, finalParams)
    }

    override fun send(eventName: String) {
        // With an empty map, the event carries only the ParamsBuilder values.
        logEvent(eventName, HashMap())
    }

    override fun setLevel(level: Int) {
        // No-op
    }

    override fun setBatchSize(channelId: Int) {
        // No-op
    }

    override fun setFlushInterval(seconds: Int) {
        // No-op
    }

    companion object {
        @JvmField
        val TAG: String = decryptString(byteArrayOf(), 0)
    }
}
