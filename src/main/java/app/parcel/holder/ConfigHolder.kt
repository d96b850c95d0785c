package app.parcel.holder

import app.codec2.decryptString
import app.log.Logger

object ConfigHolder : Logger() {
    private var value: String =
        decryptString(
            byteArrayOf(), 179
        )

    override var tag: String
        get() {
            return value
        }
        set(tag) {
            value = tag
        }

    /** This holder as the log channel that the font settings report under. */
    val logger: ConfigHolder
        get() = this

    /** Logs one reported step ([method], [message]) at info level. */
    fun report(method: String, message: String) = i(method, message)
}
