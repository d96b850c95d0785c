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

    override fun getSupportedTypes(): List<Int> = arrayListOf(2)

    override fun getDedupId(): String =
        StringDecoder.decode(byteArrayOf(), 168)

    override fun createSpec(): DownloadTask {
        return DownloadTask(
            id = 2,
            uniqueId = decryptString(byteArrayOf(), 168),
            sign = ResourceUtils.getString2(R.string.scv),
            type = ResourceUtils.getString2(R.string.z_2),
            title = ResourceUtils.getString2(R.string.zf1),
            desc = ResourceUtils.getString2(R.string.kwo),
            cancel = ResourceUtils.getString2(R.string.vj),
            confirm = ResourceUtils.getString2(R.string.iv2),
            reward = StringDecoder.decode(byteArrayOf(), 2),
            targetItemList = null,
            validationInfoSize = 0L,
            gameInfoProvider = null,
            message = HighlightSpans.instance.applyColorToAll(
                content = ResourceUtils.getString2(R.string.rzz),
                keywords = arrayOf(ResourceUtils.getString2(R.string.imr)),
                color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 247))
            ),
            shouldAnnounceGlobally = false,
            encryptedDataProvider = null,
            onComplete = null,
            allowsCancel = false,
            banner = decryptString(byteArrayOf(), 0),
            additionalInfo = StringDecoder.decode(byteArrayOf(), 215)
        )
    }

    override fun getExtraConfig(): NamedItemList? {
        return NamedItemList(
            name = ResourceUtils.getString2(R.string.lph),
            desc = "",
            nodeList = arrayListOf(
                StepTask(ResourceUtils.getString2(R.string.lpt), step = suspend {
                    delay(700)
                    true
                }),
                StepTask(ResourceUtils.getString2(R.string.n8y), step = suspend {
                    delay(700)
                    true
                }),
                StepTask(ResourceUtils.getString2(R.string.q6n), step = suspend {
                    delay(700)
                    true
                })
            )
        )
    }

    override fun getLaunchIconRes(): Int = R.drawable.eiw

    override fun getPersistedState(): SlotSet {
        return SlotSet(
            owner = "",
            key = R.raw.npe,
            task = Point2(x = 0, y = 138),
            interstitial = Point2(x = 0, y = 138),
            reward = Point2(x = 0, y = 138)
        )
    }

    override fun getPermissions(): List<String> {
        return arrayListOf(
            ResourceUtils.getString2(R.string.c18),
            ResourceUtils.getString2(R.string.kme)
        )
    }

}
