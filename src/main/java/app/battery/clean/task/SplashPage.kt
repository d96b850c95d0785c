/*
 * Defines a module that builds its descriptor in createModule and whose getExtension assembles a
 * MediaGroup of three suspend steps in list order. The first step asks ProcessManager to kill
 * background processes and shows the result as text. Every step then pauses 700 ms and reports
 * true. Two icon resources are also supplied.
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

class SplashPage : Module() {
    override fun createModule(): ActionItem {
        return ActionItem(
            1,
            decryptString(byteArrayOf(), 126),
            decryptString(byteArrayOf(), 35),
            "",
            StringDecoder.decode(byteArrayOf(), 224),
            StringDecoder.decode(byteArrayOf(), 172),
            decryptString(byteArrayOf(), 21),
            decryptString(byteArrayOf(), 233),
            decryptString(byteArrayOf(), 100)
        ).also { it.position = 7; it.link = decryptString(byteArrayOf(), 181) }
    }


    /**
     * Builds a fresh list on every call, so each returned MediaGroup holds its own three
     * SuspendAction instances.
     */
    override fun getExtension(): MediaGroup? {
        val batteryModules = mutableListOf<SuspendAction>()

        batteryModules.add(
            SuspendAction(StringDecoder.decode(byteArrayOf(), 34)) {
                // The result of killAllBackgroundProcesses is joined by string concatenation
                // between two decoded pieces and shown before the pause.
                showText(StringDecoder.decode(byteArrayOf(), 57) + ProcessManager.instance.killAllBackgroundProcesses()+StringDecoder.decode(byteArrayOf(), 66))
                delay(700)
                true

            }
        )

        batteryModules.add(
            SuspendAction(StringDecoder.decode(byteArrayOf(), 155)) {
                // This step only waits and succeeds; it does no other work.
                delay(700)
                true
            }
        )

        batteryModules.add(
            SuspendAction(StringDecoder.decode(byteArrayOf(), 68)) {
                delay(700)
                true
            }
        )

        return MediaGroup(decryptString(byteArrayOf(), 146), "", batteryModules)
    }

    override fun getIconResId(): Int {
        return R.drawable.inm
    }

    override fun getSelectedIconResId(): Int {
        return R.drawable.b23
    }
}
