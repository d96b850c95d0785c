package app.analytics.bridge

import com.tk.pws.StringDecoder as DecryptKt
import app.log.Logger
import app.log.TagLogger
import app.net.response.ServerConfig
import app.binding.mapper2.AppSessionManager
import app.tracking.api.Tracker

class AbstractRecyclerFragment : Tracker {
    override fun trackEvent(eventName: String, params: Map<String, String>?) {
        app.analytics.log.Tracker.getInstance().logEvent(eventName, params ?: emptyMap())
    }

    override fun reportStatus(type: Int, key: String, value: String) {
        if (type == 0)
            Logger.w(
                TagLogger.instance.createNamed(DecryptKt.decryptString(byteArrayOf(), 201)),
                key,
                value
            )
        else
            Logger.wtf(
                TagLogger.instance.createNamed(DecryptKt.decryptString(byteArrayOf(), 114)),
                key,
                value
            )
    }

    override fun getSettings(): ServerConfig {
            val manager = AppSessionManager.getInstance()

            return ServerConfig(
                apiSecret = manager.getApiSecret(),
                endpoint = manager.getEndpoint(),
                apiKey = manager.getApiKey(),
                appId = manager.getAppId())
        }
}
