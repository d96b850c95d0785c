/*
 * Backs the Logger tag with a mutable field that decryptString fills when the object initializes.
 */
package app.image.loader.setting

import app.codec2.decryptString
import app.log.Logger

object ConfigStore : Logger() {
    private var value = decryptString(byteArrayOf(), 33)

    override var tag: String
        get() = value
        set(value) {
            this.value = value
        }
}
