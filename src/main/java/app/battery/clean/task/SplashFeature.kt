/*
 * Defines a task module that builds an ActionItem describing the task and a MediaGroup of three
 * SuspendAction steps. The first step calls ProcessManager.killAllBackgroundProcesses, and every
 * step waits 700 ms before returning true.
 */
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
        // Apart from the literal 2 and one empty string, every argument is text returned by
        // decryptString or StringDecoder.decode.
        val model = ActionItem(
            2,
            decryptString(byteArrayOf(), 149),
            StringDecoder.decode(byteArrayOf(), 71),
            "",
            decryptString(byteArrayOf(), 17),
            decryptString(byteArrayOf(), 14),
            decryptString(byteArrayOf(), 114),
            decryptString(byteArrayOf(), 121),
            decryptString(byteArrayOf(), 217)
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
            // This is the only step that does work besides waiting. It returns true whatever the
            // kill call did.
            add(SuspendAction(StringDecoder.decode(byteArrayOf(), 99), action = {
                ProcessManager.killAllBackgroundProcesses()
                delay(700)
                true
            }))
            // This step and the next only wait, so the three steps take at least 2.1 s if run one
            // after another.
            add(SuspendAction(decryptString(byteArrayOf(), 74), action = {
                delay(700)
                true
            }))
            add(SuspendAction(decryptString(byteArrayOf(), 143), action = {
                delay(700)
                true
            }))
        })
}
