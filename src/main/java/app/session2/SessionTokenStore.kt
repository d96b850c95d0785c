package app.session2

import app.log.Logger
import com.tk.pws.StringDecoder

object SessionTokenStore : Logger() {

    private var token: String = StringDecoder.decode(byteArrayOf(), 206)

    /** The token store as the logger that the init callbacks log under. */
    val TokenRepo: Logger
        get() = this

    override var tag: String
        get() = token
        set(value) {
            token = value
        }

}
