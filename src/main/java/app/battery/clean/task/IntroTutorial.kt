/*
 * Builds an action item whose detail text contains the stored tutorial version, with every
 * occurrence of that version colored, and supplies two icon resources and a group of two suspend
 * actions. All texts are decoded when each method is called, so nothing is cached beyond the
 * version string. Each action waits 700 ms and then returns true.
 */
package app.battery.clean.task

import android.graphics.Color
import app.codec2.decryptString
import app.db.battery.ActionItem
import app.db.battery.MediaGroup
import app.db.battery.SuspendAction
import app.helpers.HighlightSpans
import app.module.manager.Module
import app.plugin.loader.PluginManager
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import kotlinx.coroutines.delay

class IntroTutorial : Module() {
    /**
     * This is read once when the module is created and turned into text, so it can be both
     * appended to the detail string and passed as the span to highlight.
     */
    private val tutorialId = PluginManager.TutorialConfig.getStoredVersion().toString()

    override fun createModule(): ActionItem {
        return ActionItem(
            type = 4,
            key = StringDecoder.decode(byteArrayOf(), 4),
            label = decryptString(byteArrayOf(), 135),
            summary = "",
            description = decryptString(byteArrayOf(), 94),
            iconText = StringDecoder.decode(byteArrayOf(), 227),
            detail = HighlightSpans.applyColorToAll(
                decryptString(byteArrayOf(), 147) + tutorialId + "",
                arrayOf(tutorialId + ""),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), 111))
            ),
            note = decryptString(byteArrayOf(), 202),
            badge = ""
        ).apply {
            // These two are set inside apply because they are not constructor parameters.
            position = 14
            link = decryptString(byteArrayOf(), 148)
        }
    }

    override fun getIconResId(): Int {
        return R.drawable.n_y
    }

    override fun getSelectedIconResId(): Int {
        return R.drawable.zuv
    }
    override fun getExtension(): MediaGroup {
        return MediaGroup(decryptString(byteArrayOf(), 10), "", arrayListOf(
            SuspendAction(
                key = StringDecoder.decode(byteArrayOf(), 160),
                action = suspend {
                    // Only this first action shows a message before its pause.
                    showMessage(
                        decryptString(byteArrayOf(), 89)
                    )
                    delay(700)
                    true
                }
            ),
            SuspendAction(
                key = StringDecoder.decode(byteArrayOf(), 78),
                action = suspend {
                    // This second action shows nothing and only waits before reporting success.
                    delay(700)
                    true
                }
            )
        ),)
    }
}
