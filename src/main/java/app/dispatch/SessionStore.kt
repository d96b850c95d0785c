package app.dispatch

import app.log3.Logger
import com.tk.pws.StringDecoder

object SessionStore: Logger() {
    private var _sessionToken = StringDecoder.decode(byteArrayOf(), 89)
    override fun sessionToken(): String {
        return _sessionToken
    }

    override fun setSessionToken(sessionToken: String) {
        _sessionToken = sessionToken
    }
}
