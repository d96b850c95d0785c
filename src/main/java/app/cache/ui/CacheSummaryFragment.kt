/*
 * Shows the summary prompt for the cache flow, changing the header to a fixed string when the
 * shared download model reports a total size of zero, then lets the base prompt finish. Activating
 * it reports an event with the source key and entry title before forwarding the flag to the
 * callback set by create.
 */
package app.cache.ui

import androidx.lifecycle.ViewModelProvider
import app.analytics.events.EventTracker
import app.core.model.ValueCallback2
import app.res.ResourceUtils
import app.ui.prompt.PromptFragment
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

class CacheSummaryFragment : PromptFragment() {

    private val downloadViewModel: DownloadViewModel by lazy {
        ViewModelProvider(requireActivity(), CacheViewModelFactory())[DownloadViewModel::class.java]
    }

    override fun setActive(active: Boolean) {
        EventTracker.instance.reportPairEvent02(viewModel.getSourceKey(), viewModel.getCurrentEntry().title)
        callback?.accept(active)
    }

    override fun getStatusLiveData() {

    }

     override fun observeFinished(callback: ValueCallback2<Boolean>) {
         if (downloadViewModel.getTotalSize() == 0L) {
             binding.header.text = ResourceUtils.getString(R.string.y50)
         }
         super.observeFinished(callback)
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 213)
        fun create(callback:ValueCallback2<Boolean>): CacheSummaryFragment {
            return CacheSummaryFragment().apply {
                this.callback = callback
            }
        }
    }
}
