package app.dispatch

import app.codec2.decryptString
import com.tk.pws.StringDecoder
import kotlinx.coroutines.channels.ReceiveChannel

class ChannelLogger(private val channel: ReceiveChannel<Unit>) {
    suspend fun run() {
        // Every signal received on the channel triggers a flush
        for (unit in channel) {
            Reporter.flush(false)
        }
        SessionStore.log(decryptString(byteArrayOf(), 110), StringDecoder.decode(byteArrayOf(), 134))
    }
}
