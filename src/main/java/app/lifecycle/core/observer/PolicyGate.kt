/*
 * Decides whether a label is blocked by looking it up in ResourceRegistry: a missing entry is
 * logged and blocks, while a found entry gets the label set as its listener and does not block.
 */
package app.lifecycle.core.observer

import ads.base.ResourceRegistry
import app.ads.request.config.slot.LabelTriple
import app.codec2.decryptString
import app.config5.ConfigHolder
import app.log3.Logger
import com.tk.pws.StringDecoder

object PolicyGate {

    // Returns true when no registered entry exists for the label.
    fun shouldBlock(label: LabelTriple): Boolean {
        val cached = ResourceRegistry.instanceLazy.getEntry(label)
        if (cached == null) {
            Logger.log(
                ConfigHolder.LogTag.getLogger(decryptString(byteArrayOf(), 119)),
                StringDecoder.decode(byteArrayOf(), 53),
                StringDecoder.decode(byteArrayOf(), 40) + label + "]",
            )
            return true
        }
        // The listener is set only when the lookup succeeds.
        cached.setListener(label)
        return false
    }

    fun isRegistered(label: String): Boolean {
        return ResourceRegistry.instanceLazy.contains(label)
    }
}
