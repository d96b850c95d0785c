/*
 * Shows a screen with one clear button; a click stores true in the expiring cache under a decoded
 * key, then asks the ad configuration to launch with the fragment's context and the value 30.
 */
package app.cache.clear

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tk.pws.StringDecoder
import app.reader.ads.slot.AdConfigs
import app.cache.scheduler.ExpiringCache
import app.base.framework.core.kit.fragment.BaseFragment
import app.main.module.databinding.CacheClearBinding

class CacheClearFragment : BaseFragment<CacheClearBinding>() {
    companion object {
        @JvmField
        val fragmentTag= StringDecoder.decode(byteArrayOf(), 68)
        fun newInstance() = CacheClearFragment()
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = CacheClearBinding.inflate(inflater, container, false)

    override fun setupView() {
        binding.clearButton.setOnClickListener {
            // The flag is written before the launch call, so it is already in the cache when
            // launch runs.
            ExpiringCache.obtain().put(StringDecoder.decode(byteArrayOf(), 145), true)
            AdConfigs.get().launch(requireContext(), 30)
        }
    }

    override fun getStatusLiveData() {
    }
}
