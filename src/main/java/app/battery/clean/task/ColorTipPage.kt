/*
 * Defines a module that builds its descriptor in createModule. Its checkApplicable step turns an
 * incoming value into a count, shows that count highlighted inside a message and reports success.
 * It also supplies two icon resources and no grouped step list.
 */
package app.battery.clean.task

import android.graphics.Color
import app.codec2.decryptString
import app.db.battery.ActionItem
import app.db.battery.MediaGroup
import app.helpers.HighlightSpans
import app.module.manager.Module
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

class ColorTipPage : Module() {
    override fun createModule(): ActionItem {
        return ActionItem(
            9,
            decryptString(byteArrayOf(), 158),
                "",
                "",
                StringDecoder.decode(byteArrayOf(), 33),
                StringDecoder.decode(byteArrayOf(), 202),
                decryptString(byteArrayOf(), 251),
                "",
                "",
                false
            ).also { it.position = 25; it.link = StringDecoder.decode(byteArrayOf(), 2) }
    }

    /**
     * Always returns true after showing the message. A value that is not a String or does not
     * parse as an integer falls back to 4 before the subtraction, so null or "abc" gives 3 and
     * "10" gives 9.
     */
    override suspend fun checkApplicable(value: Any?): Boolean {
        var newValue = (((value as? String)?.toIntOrNull() ?: 4) - 1).toString()+StringDecoder.decode(byteArrayOf(), 251)
        val message = StringDecoder.decode(byteArrayOf(), 139) + (newValue) + ""
        // Colour and bold are applied to every occurrence of newValue in the message. The colour
        // is parsed on each call, and Color.parseColor throws IllegalArgumentException for a
        // string it cannot parse.
        showMessage(
            HighlightSpans.instance.applyColorAndBoldToAll(
                message,
                arrayOf(newValue),
                Color.parseColor(
                    decryptString(
                        byteArrayOf(),
                        77
                    )
                ),
                true
            )
        )
        return true
    }

    override fun getIconResId(): Int {
        return R.drawable.aw3
    }

    override fun getSelectedIconResId(): Int {
        return R.drawable.av2
    }

    /**
     * Returning null means this module offers no MediaGroup of suspend steps.
     */
    override  fun getExtension(): MediaGroup? {
        return null
    }
}
