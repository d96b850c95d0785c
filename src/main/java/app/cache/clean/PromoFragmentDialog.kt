/*
 * Supplies BaseDialogController with item id 14, a DownloadTask that carries the same id, a
 * SlotSet and an icon. Both display paths go through FragmentNavigator on the activity's
 * supportFragmentManager and attach a fragment to the container named by group.id. showInGroup
 * attaches an ItemListFragment holding the Boolean callback, while showDialog attaches a plain
 * DetailFragment.
 */
package app.cache.clean

import android.graphics.Color
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.codec2.decryptString
import app.config.model.ActionCallback
import app.config.model.DefaultGroup
import app.config.model.DownloadTask
import app.config.model.Point2
import app.config.model.SlotSet
import app.core.model.ValueCallback2
import app.helpers.HighlightSpans
import app.items.viewmodel.DetailFragment
import app.items.viewmodel.ItemListFragment
import app.navigation2.FragmentNavigator
import app.reader.ads.slot.BaseDialogController
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

/**
 * Fragment-based dialog that adds id 14 to the inherited item ids.
 */
class PromoFragmentDialog : BaseDialogController() {

    // Appends this dialog's id to the list returned by the base class
    override fun computeItemIds(): MutableList<Int>? {
        val base = super.computeItemIds()
        val extra = arrayListOf(14)
        // If the base returns null, the safe call skips the append and null is returned, not a
        // list holding only 14.
        base?.addAll(extra)
        return base
    }

    override fun showInGroup(
        activity: FragmentActivity,
        group: ViewGroup,
        callback: ValueCallback2<Boolean>
    ) {
        // The callback is handed to the fragment at construction, not invoked here, so this method
        // reports no result itself.
        FragmentNavigator.addFragment(
            activity.supportFragmentManager,
            ItemListFragment.newInstance(callback),
            group.id
        )
    }

    override fun getPersistedState(): SlotSet {
        return SlotSet("", R.raw.imi, Point2(0, 23), Point2(23, 116), null)
    }
    override fun createSpec(): DownloadTask {
        // The last argument is styled text from HighlightSpans with size 30 and bold true. Its
        // colour comes from Color.parseColor, which throws IllegalArgumentException if the decoded
        // string is not a valid colour.
        return DownloadTask(
            14,
            decryptString(byteArrayOf(), 67),
            StringDecoder.decode(byteArrayOf(), 50),
            StringDecoder.decode(byteArrayOf(), 101),
            decryptString(byteArrayOf(), 201),
            StringDecoder.decode(byteArrayOf(), 79),
            StringDecoder.decode(byteArrayOf(), 122),
            decryptString(byteArrayOf(), 125),
            StringDecoder.decode(byteArrayOf(), 67),
            null,
            0L,
            DefaultGroup.HIGHLIGHT,
            HighlightSpans.applyColorSizeBold(
                StringDecoder.decode(byteArrayOf(), 106),
                decryptString(byteArrayOf(), 130),
                30,
                Color.parseColor(decryptString(byteArrayOf(), 29)),
                true
            )
        )
    }

    override fun showDialog(
        activity: FragmentActivity,
        group: ViewGroup,
        callback: ActionCallback
    ) {
        // Unlike showInGroup, this path never uses the ActionCallback and attaches a new
        // DetailFragment on each call.
        FragmentNavigator.addFragment(
            activity.supportFragmentManager,
            DetailFragment(),
            group.id
        )
    }

    override fun getIconRes(): Int {
        return R.drawable.hjv
    }
}
