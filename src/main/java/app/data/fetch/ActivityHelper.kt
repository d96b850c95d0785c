package app.data.fetch

import android.content.Context
import app.codec2.decryptString
import app.logging2.AppLogger
import app.router.core.service.event.ObjectEventProvider
import com.tk.pws.StringDecoder

class ActivityHelper : ObjectEventProvider {

    override fun dispatchEvent(o: Any) {
        if (o !is String || o.isEmpty()) return
        when {
            o.contains(StringDecoder.decode(byteArrayOf(),166)) -> {
                AppLogger.infoMessage((StringDecoder.decode(byteArrayOf(),154)))
                SessionState.instance.setPremium(true)
            }
            o.contains(decryptString(byteArrayOf(),145)) -> {
                AppLogger.infoMessage((StringDecoder.decode(byteArrayOf(),210)))
                SessionState.instance.setSessionFlag(true)
            }
        }
    }

    override fun init(context: Context) {}
}
