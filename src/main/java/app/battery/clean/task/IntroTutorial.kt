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
    private val tutorialId = PluginManager.TutorialConfig.highlightValue()

    override fun createModule(): ActionItem {
        return ActionItem(
            id = 4,
            title = StringDecoder.decode(byteArrayOf(), 4),
            titleIconURL = decryptString(byteArrayOf(), 135),
            about = "",
            des = decryptString(byteArrayOf(), 94),
            drawIcon = StringDecoder.decode(byteArrayOf(), 227),
            highLightDes = HighlightSpans.MessageBuilder.applyColorToAll(
                decryptString(byteArrayOf(), 147) + tutorialId + "",
                arrayOf(tutorialId + ""),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), 111))
            ),
            selectAble = decryptString(byteArrayOf(), 202),
            secret = ""
        ).apply {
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
                name = StringDecoder.decode(byteArrayOf(), 160),
                action = suspend {
                    module.showMessage(
                        decryptString(byteArrayOf(), 89)
                    )
                    delay(700)
                    true
                }
            ),
            SuspendAction(
                name = StringDecoder.decode(byteArrayOf(), 78),
                action = suspend {
                    delay(700)
                    true
                }
            )
        ),)
    }
}
