/*
 * A Logger whose tag is a settable field that starts as a decoded string.
 */
package sdk.ad.core.ui.nativead.tag

import sdk.ad.core.ui.log.Logger
import app.codec2.decryptString

object ValueHolder : Logger() {
    private var value: String = decryptString(byteArrayOf(), 177)

    override var tag: String
        get() = value
        set(value) {
            this.value = value
        }

}
