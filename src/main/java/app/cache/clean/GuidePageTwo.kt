/*
 * Configures a second guide entry for BaseDialogController. Item id 11 is appended to the parent's
 * ids, and createSpec builds its DownloadTask with DefaultGroup as the mode and a styled note.
 * showInGroup places a TutorialFragment in the given container. Unlike the first page, this one
 * overrides no permissions or step list, and its persisted state holds only a secondary range.
 */
package app.cache.clean

import android.graphics.Color
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.codec2.decryptString
import app.config.model.DefaultGroup
import app.config.model.DownloadTask
import app.config.model.Point2
import app.config.model.SlotSet
import app.core.model.ValueCallback2
import app.helpers.HighlightSpans
import app.navigation2.FragmentNavigator
import app.progress.viewmodel.TutorialFragment
import app.reader.ads.slot.BaseDialogController
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

class GuidePageTwo : BaseDialogController() {

    override fun computeItemIds(): MutableList<Int>? {
        val itemIds = super.computeItemIds()
        // A null result from the parent passes through; otherwise 11 is added after the parent's
        // ids.
        itemIds?.addAll(arrayListOf(11))
        return itemIds
    }

    override fun createSpec() = DownloadTask(
        11,
        StringDecoder.decode(byteArrayOf(), 68),
        decryptString(byteArrayOf(), 67),
        decryptString(byteArrayOf(), 49),
        "",
        decryptString(byteArrayOf(), 183),
        decryptString(byteArrayOf(), 208),
        decryptString(byteArrayOf(), 124),
        decryptString(byteArrayOf(), 224),
        mode = DefaultGroup.INSTANCE,
        note = HighlightSpans
            .applyColorSizeBold(
                decryptString(byteArrayOf(), 20),
                StringDecoder.decode(byteArrayOf(), 129),
                30,
                Color.parseColor(StringDecoder.decode(byteArrayOf(), 116)),
                true
            ),
    )

    override fun showInGroup(activity: FragmentActivity, group: ViewGroup, callback: ValueCallback2<Boolean>) {
        // The fragment receives the callback and is shown in, or replaces the content of, the
        // container identified by group.id.
        val fragment = TutorialFragment.newInstance(callback)
        FragmentNavigator.showOrReplaceFragment(
            activity.supportFragmentManager,
            fragment,
            group.id
        )
    }

    /**
     * Only the secondary range 0 to 31 is set; primary and tertiary stay null, so code reading
     * them must allow for null.
     */
    override fun getPersistedState() = SlotSet(
        name = "",
        count = R.raw.ax8,
        primary = null,
        secondary = Point2(0, 31),
        tertiary = null
    )

    override fun getIconRes() = R.drawable.rlc
}
