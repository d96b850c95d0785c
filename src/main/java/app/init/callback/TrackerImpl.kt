/*
 * Implements InitCallback by writing entries through Logger instead of sending data elsewhere: app
 * creation and each tracked event each become one Logger.log call tagged with
 * SessionTokenStore.TokenRepo.
 */
package app.init.callback

import android.app.Application
import app.codec2.decryptString
import app.log.Logger
import app.session2.SessionTokenStore
import com.tk.pws.StringDecoder
import java.util.HashMap

class TrackerImpl : InitCallback {
    companion object {
        @JvmField
        val logTag = decryptString(byteArrayOf(), 164)
    }

    override fun onAppCreate(application: Application) {
        Logger.log(SessionTokenStore.TokenRepo, StringDecoder.decode(byteArrayOf(), 101), decryptString(byteArrayOf(), 97))
    }

    override fun trackEvent(eventName: String, params: HashMap<String, String>) {
        // The message is the event name and the params map joined between two decoded strings;
        // params uses HashMap.toString, so an empty map prints as {}.
        Logger.log(SessionTokenStore.TokenRepo, decryptString(byteArrayOf(), 238), StringDecoder.decode(byteArrayOf(), 35) + eventName + StringDecoder.decode(byteArrayOf(), 180) + params)
    }
}
