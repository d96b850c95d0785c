/*
 * Supplies a BaseDialogController with the fixed data for one dialog: a DownloadTask spec built
 * from string resources and decoded strings, a titled list of three timed steps, an icon, a slot
 * layout and two permission strings. Every override builds a new value on each call, and no state
 * is kept between calls.
 */
package app.cache.clean

import android.graphics.Color
import app.codec2.decryptString
import app.config.model.DownloadTask
import app.config.model.NamedItemList
import app.config.model.Point2
import app.config.model.SlotSet
import app.config.model.StepTask
import app.helpers.HighlightSpans
import app.reader.ads.slot.BaseDialogController
import app.res.ResourceUtils
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import kotlinx.coroutines.delay

class FeaturePageConfig : BaseDialogController() {

    /**
     * A new single-element list holding 2 is returned on each call, the same id passed first to
     * DownloadTask in createSpec.
     */
    override fun computeItemIds(): MutableList<Int>? = arrayListOf(2)

    override fun getDefaultTag(): String =
        StringDecoder.decode(byteArrayOf(), 168)

    override fun createSpec(): DownloadTask {
        return DownloadTask(
            2,
            decryptString(byteArrayOf(), 168),
            ResourceUtils.getString2(R.string.scv),
            ResourceUtils.getString2(R.string.z_2),
            ResourceUtils.getString2(R.string.zf1),
            ResourceUtils.getString2(R.string.kwo),
            ResourceUtils.getString2(R.string.vj),
            ResourceUtils.getString2(R.string.iv2),
            StringDecoder.decode(byteArrayOf(), 2),
            null,
            0L,
            null,
            HighlightSpans.instance.applyColorToAll(
                ResourceUtils.getString2(R.string.rzz),
                arrayOf(ResourceUtils.getString2(R.string.imr)),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), 247))
            ),
            false,
            null,
            null,
            false,
            decryptString(byteArrayOf(), 0),
            StringDecoder.decode(byteArrayOf(), 215)
        )
    }

    /**
     * Each step suspends for 700 ms and then reports true, so the three steps run in turn take
     * about 2.1 seconds and none of them can fail.
     */
    override fun getExtraConfig(): NamedItemList? {
        return NamedItemList(
            name = ResourceUtils.getString2(R.string.lph),
            label = "",
            items = arrayListOf(
                StepTask(ResourceUtils.getString2(R.string.lpt), action = suspend {
                    delay(700)
                    true
                }),
                StepTask(ResourceUtils.getString2(R.string.n8y), action = suspend {
                    delay(700)
                    true
                }),
                StepTask(ResourceUtils.getString2(R.string.q6n), action = suspend {
                    delay(700)
                    true
                })
            )
        )
    }

    override fun getIconRes(): Int = R.drawable.eiw

    override fun getPersistedState(): SlotSet {
        // count receives a raw resource id, and all three points share the coordinates (0, 138).
        return SlotSet(
            name = "",
            count = R.raw.npe,
            primary = Point2(0, 138),
            secondary = Point2(0, 138),
            tertiary = Point2(0, 138)
        )
    }

    override fun getPermissions(): List<String> {
        return arrayListOf(
            ResourceUtils.getString2(R.string.c18),
            ResourceUtils.getString2(R.string.kme)
        )
    }

}
