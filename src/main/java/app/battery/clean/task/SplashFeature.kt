package app.battery.clean.task

import app.module.manager.Module
import app.db.battery.ActionItem
import app.db.battery.MediaGroup
import app.db.battery.SuspendAction
import app.codec2.decryptString
import app.navigation2.ProcessManager
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import kotlinx.coroutines.delay

class SplashFeature : Module() {
    override fun getIconResId(): Int {
        return R.drawable.aw3
    }

    override fun getSelectedIconResId(): Int {
        return R.drawable.s30
    }

    /**
     * Basic task information: title, key, description and images.
     */
    override fun createModule(): ActionItem {
        val model = ActionItem(
            id = 2,
            title = decryptString(byteArrayOf(), 149),
            key = StringDecoder.decode(byteArrayOf(), 71),
            description = "",
            config = decryptString(byteArrayOf(), 17),
            imgOss = decryptString(byteArrayOf(), 14),
            imgOssBgn = decryptString(byteArrayOf(), 114),
            endTitle = decryptString(byteArrayOf(), 121),
            endDescription = decryptString(byteArrayOf(), 217)
        )

        model.position = 15

        model.link = decryptString(byteArrayOf(), 79)

        return model
    }

    /**
     * Steps of the task, each with a suspending action.
     */
    override fun getExtension() = MediaGroup(decryptString(byteArrayOf(), 98), "",
        arrayListOf<SuspendAction>().apply {
            add(SuspendAction(StringDecoder.decode(byteArrayOf(), 99), keyAction = {
                ProcessManager.killAllBackgroundProcesses()
                delay(700)
                true
            }))
            add(SuspendAction(decryptString(byteArrayOf(), 74), keyAction = {
                delay(700)
                true
            }))
            add(SuspendAction(decryptString(byteArrayOf(), 143), keyAction = {
                delay(700)
                true
            }))
        })
}
