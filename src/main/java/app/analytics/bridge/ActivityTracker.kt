package app.analytics.bridge

import android.app.Application
import app.init.callback.InitCallback
import app.log.Logger
import app.analytics.log.AnalyticsLevel
import com.tk.pws.StringDecoder
import java.util.HashMap

class ActivityTracker : InitCallback {
    override fun onAppCreate(application: Application) {
        ActivityHelper.observeSession()
    }

    override fun trackEvent(eventName: String, params: HashMap<String, String>) {
        Logger.w(
            AnalyticsLevel.SessionTokenStore,
            StringDecoder.decode(byteArrayOf(), 197),
            eventName + StringDecoder.decode(byteArrayOf(), 6) + params
        )
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 83)
    }
}
