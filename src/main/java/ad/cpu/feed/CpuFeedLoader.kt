package ad.cpu.feed

import app.auth.model.MediaRecord
import app.auth.model.ParcelableStringPair
import app.core.model.ApiResponse
import app.core.model.ValueCallback2
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager

/**
 * Turns one content-feed load of the Baidu CPU manager into a [FeedSection]: the section carries
 * [label], the placement it was loaded for as its gallery, and one [MediaRecord] per loaded item.
 */
class CpuFeedLoader(private val label: String) {

    private var placement: ParcelableStringPair? = null

    fun setPlacement(placement: ParcelableStringPair) {
        this.placement = placement
    }

    /** The manager's listener: hands the loaded section, or the failure, to [callback]. */
    inner class Listener(private val callback: ValueCallback2<ApiResponse<FeedSection>>) : NativeCPUManager.CPUAdListener {

        override fun onAdLoaded(items: List<IBasicCPUData>) {
            val section = FeedSection(label)
            section.gallery = placement
            section.items = items.map { data -> MediaRecord().apply { title = data.title } }
            callback.accept(ApiResponse.success(section))
        }

        override fun onAdError(msg: String, errorCode: Int) {
            callback.accept(ApiResponse.failure(errorCode, msg))
        }
    }
}
