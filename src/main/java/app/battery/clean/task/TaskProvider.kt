/*
 * Builds a module whose first step kills background processes through ProcessManager and reports
 * the number killed through the host's showStatus rather than the badge; the second and third
 * steps only wait 700 ms. All three return true, so no step reports a failure.
 */
package app.battery.clean.task

import app.codec2.decryptString
import app.db.battery.ActionItem
import app.db.battery.MediaGroup
import app.db.battery.SuspendAction
import app.module.manager.Module
import app.navigation2.ProcessManager
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import kotlinx.coroutines.delay

internal class TaskProvider : Module() {
    override fun createModule(): ActionItem {
        return ActionItem(1, decryptString(byteArrayOf(), 249), StringDecoder.decode(byteArrayOf(), 91), "", decryptString(byteArrayOf(), 44), StringDecoder.decode(byteArrayOf(), 1), decryptString(byteArrayOf(), 209), StringDecoder.decode(byteArrayOf(), 44), decryptString(byteArrayOf(), 222), false).also {
            it.position = 5
            it.link = StringDecoder.decode(byteArrayOf(), 136)
        }
    }

    override fun getSelectedIconResId(): Int = R.drawable.lm0

    override fun getIconResId(): Int = R.drawable.yi6

    override fun getExtension(): MediaGroup {
        val actions = mutableListOf<SuspendAction>()
        actions += SuspendAction(decryptString(byteArrayOf(), 185)) {
            val killed = ProcessManager.killAllBackgroundProcesses()
            // The killed count sits between two fixed strings, and the status is shown before the
            // 700 ms wait that ends the step.
            getHost().showStatus(decryptString(byteArrayOf(), 24) + killed + decryptString(byteArrayOf(), 107))
            delay(700L)
            true
        }
        actions += SuspendAction(decryptString(byteArrayOf(), 1)) {
            delay(700L)
            true
        }
        actions += SuspendAction(StringDecoder.decode(byteArrayOf(), 12)) {
            delay(700L)
            true
        }
        // The group title and the step labels are fixed strings; the list is passed on as built,
        // killing step first.
        val media = MediaGroup(decryptString(byteArrayOf(), 238), "", actions)
        return media
    }
}
