/*
 * Logger whose tag is the string decoded from index 12.
 */
package app.crypto.util

import com.tk.pws.StringDecoder.decryptString
import app.log.Logger

object SettingsStore : Logger() {
    override var tag = 12.decryptString()
}
