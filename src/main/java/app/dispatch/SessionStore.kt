/*
 * Logger whose tag is held in a mutable field, starting as a decoded string and replaceable at
 * runtime.
 */
package app.dispatch

import app.log3.Logger
import com.tk.pws.StringDecoder

object SessionStore: Logger() {
    private var _sessionToken = StringDecoder.decode(byteArrayOf(), 89)
    override var tag: String
        get() {
            return _sessionToken
        }
        set(sessionToken) {
            _sessionToken = sessionToken
        }
}
