/*
 * Defines an open dialog controller that appends item id 9 to its base class's ids and shows a
 * progress fragment inside the supplied container. Its other overrides supply an icon, a slot set
 * and a download task spec, presumably for the base controller to read. It does not override
 * getPermissions or getExtraConfig, so those come from the base class.
 */
package app.cache.clean

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.codec2.decryptString
import app.config.model.DefaultGroup
import app.config.model.DownloadTask
import app.config.model.Point2
import app.config.model.SlotSet
import app.core.model.ValueCallback2
import app.loading.ProgressFragment
import app.navigation2.FragmentNavigator
import app.reader.ads.slot.BaseDialogController
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

internal open class TutorialPage : BaseDialogController() {
    /**
     * A null list from the base passes through unchanged; otherwise 9 is appended.
     */
    override fun computeItemIds(): MutableList<Int>? {
        val result = super.computeItemIds()
        result?.addAll(arrayListOf(9))
        return result
    }

    override fun showInGroup(
        activity: FragmentActivity,
        podcastViewContainer: ViewGroup,
        onContinue: ValueCallback2<Boolean>
    ) {
        // The progress fragment receives the continue callback and so decides when the flow
        // continues.
        val fragment =
            ProgressFragment.create(onContinue)
        FragmentNavigator.addFragment(
            activity.supportFragmentManager,
            fragment,
            podcastViewContainer.id
        )
    }

    override fun getIconRes(): Int {
        return R.drawable.a9t
    }

    /**
     * Only the middle point slot is set, to Point2(0, 27); the first and last are null.
     */
    override fun getPersistedState(): SlotSet {
        return SlotSet(
            "",
            R.raw.xrs,
            null,
            Point2(0, 27),
            null
        )
    }

    /**
     * Id 9 matches computeItemIds. Unlike FinalTutorialPage, this passes DefaultGroup.DEFAULT
     * instead of null in the twelfth argument and true instead of false in the seventeenth.
     */
    override fun createSpec(): DownloadTask {
        return DownloadTask(
            9,
            StringDecoder.decode(byteArrayOf(), 144),
            decryptString(byteArrayOf(), 1),
            StringDecoder.decode(byteArrayOf(), 102),
            StringDecoder.decode(byteArrayOf(), 94),
            StringDecoder.decode(byteArrayOf(), 215),
            StringDecoder.decode(byteArrayOf(), 118),
            StringDecoder.decode(byteArrayOf(), 18),
            decryptString(byteArrayOf(), 231),
            null,
            0L,
            DefaultGroup.DEFAULT,
            decryptString(byteArrayOf(), 229),
            false,
            null,
            null,
            true,
            "",
            ""
        )
    }
}
