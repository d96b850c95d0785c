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
}
