package app.net.response

import com.tk.pws.StringDecoder as DecryptKt
import com.tk.pws.StringDecoder

/**
 * Server configuration
 */
data class ServerConfig(
    val appId: String,
    val apiKey: String,
    val apiSecret: String,
    val endpoint: String
) {
    override fun toString(): String {
        return DecryptKt.decrypt(byteArrayOf(), 201) + appId +
            DecryptKt.decrypt(byteArrayOf(), 216) + apiKey +
            DecryptKt.decrypt(byteArrayOf(), 57) + apiSecret +
            StringDecoder.decode(byteArrayOf(), 115) + endpoint + ")"
    }

    // The app's device id, version and channel, as the app's starter reads them from its app info.
    fun deviceId(): String = app.monitor.core.AppStarter.getDeviceId()

    fun appVersion(): String = app.monitor.core.AppStarter.getAppVersion()

    fun channel(): String = app.monitor.core.AppStarter.getChannel()

}
