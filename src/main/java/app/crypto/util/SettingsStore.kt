package app.crypto.util

import app.codec2.decryptString
import app.log.Logger

object SettingsStore : Logger() {
    override var tag = 12.decryptString()
}
