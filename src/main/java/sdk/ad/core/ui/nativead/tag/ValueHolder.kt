package sdk.ad.core.ui.nativead.tag

import sdk.ad.core.ui.log.Logger
import sdk.common.util.codec.strings.decryptString

object ValueHolder : Logger() {
    private var value: String = decryptString(byteArrayOf(), 177)

    override var tag: String
        get() = value
        set(value) {
            this.value = value
        }

}
