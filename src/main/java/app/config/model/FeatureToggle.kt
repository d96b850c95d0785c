/*
 * Holds one feature switch: a mutable enabled flag, its MenuItem type and an AdSlot2 config, with
 * a custom string form.
 */
package app.config.model

import com.tk.pws.StringDecoder
import app.codec2.decryptString
import app.core.model.MenuItem

/**
 * 功能开关配置
 */
data class FeatureToggle(
    var enabled: Boolean,
    val type: MenuItem,
    val config: AdSlot2
) {


    /**
     * Overrides the data-class toString so each field follows a decoded label fragment; because
     * enabled is a var, toggling it also changes equals and hashCode.
     */
    override fun toString(): String {
        return buildString {
            append(StringDecoder.decode3(byteArrayOf(), 15))
            append(enabled)
            append(StringDecoder.decode3(byteArrayOf(), 218))
            append(type)
            append(decryptString(byteArrayOf(), 12))
            append(config)
            append(")")
        }
    }
}
