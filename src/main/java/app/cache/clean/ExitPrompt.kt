/*
 * Exit-prompt controller that hands its base class a task spec, a list of three timed steps and
 * fixed layout state. When asked to show itself, it renders nothing: it runs the optional
 * onDismiss callback and finishes the activity. The step list is built on the first call to
 * getExtraConfig and reused afterwards.
 */
package app.cache.clean

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.codec2.decryptString
import app.config.model.ActionCallback
import app.config.model.DownloadTask
import app.config.model.NamedItemList
import app.config.model.Point2
import app.config.model.SlotSet
import app.config.model.StepTask
import app.reader.ads.slot.BaseDialogController
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import kotlinx.coroutines.delay

/**
 * onDismiss is invoked right before the hosting activity is finished.
 */
open class ExitPrompt(
    var onDismiss: (() -> Unit)? = null
) : BaseDialogController() {

    /**
     * Shared across getExtraConfig calls, so its contents persist after the first build.
     */
    var items: MutableList<StepTask> = mutableListOf<StepTask>()

    override fun getIconRes(): Int = R.drawable.nwp

    override fun getPermissions(): List<String> = arrayListOf()

    /**
     * The same onDismiss callback is also handed to the spec as its last argument.
     */
    override fun createSpec(): DownloadTask =
        DownloadTask(101, decryptString(byteArrayOf(), 101), StringDecoder.decode(byteArrayOf(), 100), decryptString(byteArrayOf(), 37), "", StringDecoder.decode(byteArrayOf(), 226), decryptString(byteArrayOf(), 43), decryptString(byteArrayOf(), 169), "", onDismiss)

    override fun getExtraConfig(): NamedItemList = run {
        // This guard keeps repeated calls from adding duplicates, so the list always holds exactly
        // three steps.
        if (items.isEmpty()) {
            this.items.add(StepTask(decryptString(byteArrayOf(), 47), {
                // Each step's lambda suspends for 700 ms and then reports true.
                delay(700)
                true
            }))
            items.add(StepTask(decryptString(byteArrayOf(), 243), {
                delay(700)
                true
            }))
            items.add(StepTask(StringDecoder.decode(byteArrayOf(), 7), {
                delay(700)
                true
            }))
        }
        NamedItemList(decryptString(byteArrayOf(), 204), "", items)
    }

    override fun getPersistedState(): SlotSet = SlotSet("", R.raw.aeu, null, Point2(0, 108), Point2(108, 168))

    override fun shouldCheck(): Boolean = true

    override fun showDialogByGroupId(
        activity: FragmentActivity,
        group: ViewGroup,
        callback: ActionCallback
    ) {
        // Nothing is drawn into group and callback is not called, so showing the prompt just
        // closes the activity.
        onDismiss?.invoke()
        activity.finish()
    }
}
