package app.session2

import app.log.Logger
import com.tk.pws.StringDecoder

object SessionTokenStore : Logger() {

    private var token: String = StringDecoder.decode(byteArrayOf(), 206)

    override var tag: String
        get() = token
        set(value) {
            token = value
        }

}
