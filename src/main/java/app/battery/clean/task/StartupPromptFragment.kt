/*
 * Builds a module whose getExtension has three steps: the first kills background processes through
 * ProcessManager and writes the number killed into the module's badge, and the next two only wait
 * 700 ms. Every step returns true, so none of them reports a failure.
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

class StartupPromptFragment : Module() {
    override fun getIconResId(): Int = R.drawable.qa1
    override fun getSelectedIconResId(): Int = R.drawable.b23
    override fun createModule(): ActionItem {
        val actionItem= ActionItem(1, StringDecoder.decode(byteArrayOf(), 91), StringDecoder.decode(byteArrayOf(), 118), "", StringDecoder.decode(byteArrayOf(), 163),StringDecoder.decode(byteArrayOf(), 62), decryptString(byteArrayOf(), 63), decryptString(byteArrayOf(), 11), "")
        actionItem.position = 2
        actionItem.link = StringDecoder.decode(byteArrayOf(), 42)
        return actionItem
    }
    override fun getExtension(): MediaGroup
        {
            val list = mutableListOf<SuspendAction>()
            list.add(SuspendAction(StringDecoder.decode(byteArrayOf(), 119)) {
                // The killed count is used only inside the badge text built on the next line.
                val killed = ProcessManager.killAllBackgroundProcesses()
                // Badge text combines the killed process count with a random value from 15 to 25
                getModule().badge = StringDecoder.decode(byteArrayOf(), 96) + killed + StringDecoder.decode(byteArrayOf(), 66) + (15..25).random() + decryptString(byteArrayOf(), 171)
                delay(700);true
            })
            list.add(SuspendAction(StringDecoder.decode(byteArrayOf(), 146)) { delay(700);true })
            list.add(SuspendAction(decryptString(byteArrayOf(), 53)) { delay(700);true })
            // The list holds the killing step first, then the two waiting steps, and the group
            // takes that list as built.
            return MediaGroup(StringDecoder.decode(byteArrayOf(), 85), "", list)
        }
}
