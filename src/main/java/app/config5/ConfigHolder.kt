package app.config5

import app.codec2.decryptString
import app.log.core.Logger

internal object ConfigHolder : Logger() {
    override var value: String = decryptString(byteArrayOf(), 235)

    /** This holder as the log channel that the module registry logs under. */
    val LogTag: ConfigHolder
        get() = this

    /** This holder as the channel the ad time sync logs under. */
    val logLevel: ConfigHolder
        get() = this

    /** The app logger of one module. */
    fun getLogger(name: String): app.log3.Logger = app.log3.AppLogger.shared.getLogger(name)
}
