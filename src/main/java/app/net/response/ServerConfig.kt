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

}
