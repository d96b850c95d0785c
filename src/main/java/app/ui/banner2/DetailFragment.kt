/*
 * Shows the detail page. It loads an ad into the ad container and fills the title and subtitle
 * from the activity-shared view model's current entry, choosing between alternative and default
 * texts by state kept on the view model's first item. Ad events from AdManager switch the
 * container between visible and invisible, so its layout space stays reserved.
 */
package app.ui.banner2

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.ginkgo.android.R
import app.ui.base2.BaseBindingFragment
import app.ui.binding4.DetailBinding
import app.lottie.playback.AnimationViewModel
import app.main.feature.page.playback.AnimationViewModelFactory
import app.ads.manager.AdManager
import app.ads.manager.core.page.host.ViewGroupHost
import app.analytics.events.EventTracker
import app.page.model.ClickEvent
import app.page.controller.Route
import app.page.model.PageSession
import ad.card.view.AdCardRenderer

class DetailFragment : BaseBindingFragment<DetailBinding, AnimationViewModel>() {
    /**
     * The slot key is the repository's detail field, or an empty string when that field is null.
     */
    private fun loadDetail() {
        AdManager.getInstance().loadAd(
            viewModel.repository.detail ?: "",
            ViewGroupHost(binding.adContainer),
            this,
            AdCardRenderer(),
            callback = { route -> onStateChanged(route) })
    }

    /**
     * HIDE and DISMISS use INVISIBLE rather than GONE, so the hidden container still takes its
     * space and the texts do not shift.
     */
    private fun onStateChanged(route: Route<PageSession>) {
        when (route.event) {
            ClickEvent.SHOW -> {
                EventTracker.instance.reportBareEvent04()
                binding.adContainer.visibility = View.VISIBLE
            }

            ClickEvent.HIDE -> {
                binding.adContainer.visibility = View.INVISIBLE
            }

            ClickEvent.DISMISS -> {
                binding.adContainer.visibility = View.INVISIBLE
            }

            else -> {}
        }
    }

    override fun createViewModel(): AnimationViewModel {
        return ViewModelProvider(
            requireActivity(),
            AnimationViewModelFactory()
        )[AnimationViewModel::class.java]
    }

    override fun initData() {
        loadDetail()
        val entry = viewModel.getCurrentEntry()
        val recent = viewModel.getFirstItem()
        // Freshness is read before refreshEntry runs below, so the choice uses the state from
        // before this display.
        val status = recent.isFresh(entry.type)
        // Registered types may show the alternative texts, falling back to the defaults when blank.
        if (recent.isRegistered(entry.type)) {
            val reason = entry.referrer
            val filter = entry.checksum
            // For example, if the entry is fresh and has a non-blank referrer, the title is the
            // referrer. If it is not fresh, or the referrer is blank, the title falls back to the
            // subtitle.
            val resolve = if (status && reason.isNotBlank()) reason else entry.subtitle
            val cont = if (status && filter.isNotBlank()) filter else entry.summary
            binding.titleText.text = resolve
            binding.subtitleText.text = cont
            // Called only for registered types, and only after both texts have been chosen.
            recent.refreshEntry(entry.type)
        } else {
            binding.titleText.text = entry.subtitle
            binding.subtitleText.text = entry.summary
        }
    }

    override fun getLayoutId() = R.layout.raz

    override fun initViews() {
    }

    override fun getStatusLiveData() {
    }
}
