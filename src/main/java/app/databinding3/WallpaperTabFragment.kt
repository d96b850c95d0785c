/*
 * Hosts a wallpaper tab reached through a router path. On first resume it places a child fragment
 * from FragmentCache in the footer container and then starts an ad in the frame container. The
 * container's top margin follows the ad's load and close callbacks. In onReady it watches the
 * lifecycle-callback helper for items of one type and records a page view for them. The bottom
 * icon shows a toast and reports a close event.
 */
package app.databinding3

import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ads.AdListener
import app.ads.AdResult
import app.ads.AppConfig
import app.ads.ViewGroupHost
import app.binding.core.contract.callback.LifecycleCallbacks
import app.binding.core.util.DensityUtils
import app.codec2.decryptString
import app.context2.showFragment
import app.core.databinding3.layout.ContentLayoutBinding
import app.extensions.setOnClick
import app.extensions.showToast
import app.fragments.FragmentCache
import app.provider.ClassLoaderHelper
import app.ui.base3.BaseFragment
import app.ui.feed.home.PaperEventTracker
import app.viewmodel.DefaultViewModel
import com.didi.drouter.annotation.Router
import com.ginkgo.android.R

@Router(path = "/common/wallpaper/tab")
class WallpaperTabFragment : BaseFragment<ContentLayoutBinding, DefaultViewModel>(R.layout.a9n) {

    /**
     * Resolved on first access and may be null, in which case onReady registers no observer.
     */
    private val adManager: LifecycleCallbacks? by lazy {
        ClassLoaderHelper.getOrCreate(LifecycleCallbacks::class.java)
    }

    private fun loadAd() {
        AppConfig.openWithLifecycle(
            lifecycle,
            AppConfig.label,
            AppConfig.sessionLazy(),
            ViewGroupHost(binding.frameContainer),
            0,
            object : AdListener {
                override fun onAdLoaded(adResult: AdResult) {
                    super.onAdLoaded(adResult)
                    // Leave a gap above the container while an ad is shown.
                    val params = binding.frameContainer.layoutParams as ViewGroup.MarginLayoutParams
                    // The 16dp gap is converted to pixels for the current screen density.
                    params.topMargin = DensityUtils.dpToPx(16f)
                    binding.frameContainer.setLayoutParams(params)
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    val params = binding.frameContainer.layoutParams as ViewGroup.MarginLayoutParams
                    // Setting the margin back to zero removes the gap added in onAdLoaded.
                    params.topMargin = 0
                    binding.frameContainer.setLayoutParams(params)
                }

            }
        )
    }

    override fun onReady() {
        // Observing with viewLifecycleOwner ties the observer to this fragment's view rather than
        // to the fragment itself.
        adManager?.observeItem(viewLifecycleOwner) { info ->
            if (info.type != 12014) return@observeItem
            PaperEventTracker.trackShowPage()
        }
    }

    override fun createViewModel(): DefaultViewModel {
        return ViewModelProvider(this)[DefaultViewModel::class.java]
    }

    override fun initViews() {
        binding.bottomIcon.setOnClick {
            showToast(it.context, decryptString(byteArrayOf(), 216))
            WallpaperTabEvents.reportAppClose()
        }
    }

    override fun onFirstResume() {
        val fragment = FragmentCache.createFragment(decryptString(byteArrayOf(), 219))
        // If the cache returns null, no child fragment is shown, but the ad still loads.
        fragment?.let { childFragmentManager.showFragment(binding.footerContainer.id, it) }
        loadAd()
    }

    fun initData() {}
}
