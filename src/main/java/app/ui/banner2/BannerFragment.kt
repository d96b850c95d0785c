/*
 * Shows a banner page built from the activity-shared view model's current entry: a fixed image,
 * the entry's subtitle and summary, a looping Lottie animation, and an ad loaded into the ad
 * container. A countdown sets the action button's label on each tick. When it finishes, or when
 * the user taps the button (which cancels it first), the host's page-change callback is called
 * with a mode value and an analytics event is reported. Ad events from AdManager toggle the ad
 * container's visibility.
 */
package app.ui.banner2

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieDrawable
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import app.ui.base2.BaseBindingFragment
import app.ui.binding4.BannerBinding
import app.lottie.playback.AnimationViewModel
import app.main.feature.page.playback.AnimationViewModelFactory
import app.ads.manager.AdManager
import app.ads.manager.core.page.host.ViewGroupHost
import app.analytics.events.EventTracker
import app.page.model.ClickEvent
import app.page.controller.Route
import app.page.model.PageSession
import app.codec2.decryptString
import app.core.util.device.CountdownObserver
import ad.card.view.AdCardRenderer

class BannerFragment : BaseBindingFragment<BannerBinding, AnimationViewModel>() {
    companion object {
        /**
         * Passed to the page-change callback when the countdown ends on its own, since onFinish
         * calls it with the literal 0.
         */
        const val MODE_DEFAULT = 0
        /**
         * Passed to the page-change callback when the user taps the action button.
         */
        const val MODE_ALT = 1
    }

    /**
     * Starts as a no-op, so a countdown finish or a click that happens before setOnPageChanged is
     * called changes no page.
     */
    private var onPageChanged: ((Int) -> Unit) = {}

    /**
     * Lazy, so the observer is first built with this fragment when initData sets its callbacks.
     */
    private val countdownObserver by lazy { CountdownObserver(this) }

    override fun getLayoutId() = R.layout.crl

    override fun initViews() {
    }

    override fun initData() {
        // The ad load starts before the texts are bound. Its callback may fire later and only
        // touches the ad container.
        loadBanner()
        val b = binding
        val task = viewModel.getCurrentEntry()
        b.imageView.setImageResource(R.drawable.xlh)
        b.titleText.text = task.subtitle
        b.subtitleText.text = task.summary
        b.animationView.apply {
            setAnimation(R.raw.c54)
            repeatCount = LottieDrawable.INFINITE
            repeatMode = LottieDrawable.RESTART
            playAnimation()
        }

        // The action button shows the countdown and advances the page once it runs out.
        countdownObserver.setCallbacks(
            onTick = { remaining: Int ->
                val cdStr = StringDecoder.decode(byteArrayOf(), 215) + (remaining + 1) +
                    decryptString(byteArrayOf(), 202)
                b.actionButton.text = cdStr
            },
            onFinish = {
                b.actionButton.text = decryptString(byteArrayOf(), 155)
                onPageChanged(0)
                // reportValueEvent and reportPairEvent are called without their numbers: taken as the first of each that no file calls
                EventTracker.instance.reportValueEvent01(StringDecoder.decode(byteArrayOf(), 60))
            }
        )

        b.actionButton.setOnClickListener { view -> onButtonClicked(view) }
    }

    override fun createViewModel(): AnimationViewModel {
        // The view model is scoped to the activity, so other fragments built with the same factory
        // get this instance and the same current entry.
        return ViewModelProvider(requireActivity(), AnimationViewModelFactory()).get(AnimationViewModel::class.java)
    }

    override fun getStatusLiveData() {
    }

    fun setOnPageChanged(callback: (Int) -> Unit) {
        onPageChanged = callback
    }

    private fun loadBanner() {
        // the banner's slot is taken from the item list's detail field, where the detail page loads its own
        AdManager.getInstance().loadAd(
            viewModel.repository.detail ?: "",
            ViewGroupHost(binding.adContainer),
            this,
            AdCardRenderer(),
            callback = { route -> handleState(route) })
    }

    private fun handleState(route: Route<PageSession>) {
        // SHOW reports an event paired with the current entry's url and shows the container. HIDE
        // and DISMISS both hide it (gone), and any other event is ignored.
        when (route.event) {
            ClickEvent.SHOW -> {
                val url = viewModel.getCurrentEntry().url
                EventTracker.instance.reportPairEvent03(url, decryptString(byteArrayOf(), 13))
                binding.adContainer.isVisible = true
            }

            ClickEvent.HIDE -> {
                binding.adContainer.isVisible = false
            }

            ClickEvent.DISMISS -> {
                binding.adContainer.isVisible = false
            }

            else -> {}
        }
    }

    private fun onButtonClicked(view: View) {
        // Cancelling first stops the timer from later reaching onFinish and calling the page
        // change again with MODE_DEFAULT.
        countdownObserver.cancelTimer()
        onPageChanged(MODE_ALT)
        EventTracker.instance.reportValueEvent01(StringDecoder.decode(byteArrayOf(), 179))
    }
}
