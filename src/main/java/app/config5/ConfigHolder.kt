package app.config5

import app.codec2.decryptString
import app.log.core.Logger

internal object ConfigHolder : Logger() {
    override var value: String = decryptString(byteArrayOf(), 235)
}
