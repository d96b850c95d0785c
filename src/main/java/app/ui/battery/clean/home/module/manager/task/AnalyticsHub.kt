/*
 * Supplies a module for a cleaning screen: a card description, a group of timed suspend steps,
 * icons and a filter fragment. The first step ends background processes, and each step then waits
 * 700 ms and returns true. getExtension wraps these steps in a MediaGroup. The filter fragment's
 * callback writes type, which getExtension later compares with 2.
 */
package app.ui.battery.clean.home.module.manager.task

import androidx.fragment.app.Fragment
import app.codec2.decryptString
import app.navigation2.ProcessManager
import app.core.model.TriConsumer
import app.module.manager.Module
import app.db.battery.ActionItem
import app.db.battery.MediaGroup
import app.db.battery.SuspendAction
import app.ui.dialog.detail.PromoDetailFragment
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import kotlinx.coroutines.delay

class AnalyticsHub : Module() {
    /**
     * Keeps 1 until a selection arrives through the fragment callback.
     */
    var type: Int = 1

    /**
     * Builds a new list on each call, so the caller may add to or change it freely.
     */
    private fun buildOptions(): MutableList<SuspendAction> {
        val buls = mutableListOf<SuspendAction>()
        buls += SuspendAction(decryptString(byteArrayOf(),164)) {
            ProcessManager.killAllBackgroundProcesses()
            delay(700L)
            true
        }
        buls += SuspendAction(StringDecoder.decode(byteArrayOf(),61)) {
            // The fixed pause runs even though this step does no other work.
            delay(700L)
            true
        }
        return buls
    }

    override fun createModule(): ActionItem {
        val it = ActionItem(5, decryptString(byteArrayOf(),138), decryptString(byteArrayOf(),151), "", StringDecoder.decode(byteArrayOf(),210), StringDecoder.decode(byteArrayOf(),81),StringDecoder.decode(byteArrayOf(), 228), StringDecoder.decode(byteArrayOf(),141),StringDecoder.decode(byteArrayOf(),175)).apply {
            position = 17
            footer = ""
            link = StringDecoder.decode(byteArrayOf(),95)
        }
        return it
    }

    override fun getExtension(): MediaGroup {
        val buls = mutableListOf<SuspendAction>()
        // Both branches add the same two steps, so the list is the same for any type value.
        if (type == 2) {
            buls.addAll(buildOptions())
        } else {
            buls.addAll(buildOptions())
        }
        return MediaGroup(decryptString(byteArrayOf(),255), "", buls)
    }

    // Remembers the chosen type and reports the selection without the third flag set.
    override fun fragmentForFilter(onSelect: TriConsumer<Fragment, Boolean, Boolean>): Fragment {
        return PromoDetailFragment.create { fragment, b, integer ->
            this.type = integer
            onSelect.accept(fragment, b,false)
        }
    }

    /**
     * Icon for the unselected state; getSelectedIconResId supplies the selected one.
     */
    override fun getIconResId(): Int {
        return R.drawable.kid
    }

    override fun getSelectedIconResId(): Int {
        return R.drawable.smu
    }
}
