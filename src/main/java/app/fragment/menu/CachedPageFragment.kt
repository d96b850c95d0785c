/*
 * Hosts two ad slots on one screen and relays their events to the caller. Once the view exists,
 * the bottom container is filled from the title argument through a BannerViewHolder, and the top
 * container is filled from the subtitle argument; both loads are bound to the view lifecycle. Each
 * slot's state updates are logged and then passed to one of two callbacks that create sets.
 * Bottom-slot events, and taps on the image, can end the host activity.
 */
package app.fragment.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ads.manager.AdManager
import app.ads.manager.core.page.host.HostFactory
import app.cache.Logger
import app.codec2.decryptString
import app.core.model.ValueCallback2
import app.navigation.ClickThrottle
import app.page.controller.Route
import app.page.model.ClickEvent
import app.ui.banner.BannerViewHolder
import app.ui.base6.BaseFragment
import app.ui.runtime.RuntimeInfo
import app.view.binding.CachedPageBinding
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

class CachedPageFragment : BaseFragment<CachedPageBinding>() {
    
    /**
     * Reads the arguments on every access; a missing bundle or key gives an empty string, and that
     * value is still passed as loadAd's first argument.
     */
    private val pageTitle: String get() = arguments?.getString(ARG_TITLE).orEmpty()
    
    private val pageSubtitle: String get() = arguments?.getString(ARG_SUBTITLE).orEmpty()
    
    /**
     * Stays a no-op unless create replaces it; it receives bottom-slot events and the image tap's
     * RETRY.
     */
    private var primaryCallback: ValueCallback2<ClickEvent> = ValueCallback2 { }
    
    /**
     * Stays a no-op unless create replaces it; it receives every top-slot event.
     */
    private var secondaryCallback: ValueCallback2<ClickEvent> = ValueCallback2 { }
    
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CachedPageBinding {
        return CachedPageBinding.inflate(inflater, container, false)
    }
    
    /**
     * Loads the bottom slot before the top one; both loads use viewLifecycleOwner, so this must
     * run only after the view is created.
     */
    override fun setupContent() {
        bindSubtitleSection()
        bindTitleSection()
    }

    /**
     * Fills topContainer using the subtitle argument and sends its updates to handleStateUpdate.
     */
    private fun bindTitleSection() {
        AdManager.getInstance().loadAd(
            pageSubtitle,
            HostFactory.wrap(binding.topContainer),
            viewLifecycleOwner
        ) { state -> handleStateUpdate(state) }
    }
    
    /**
     * Fills bottomContainer using the title argument, renders it through a BannerViewHolder and
     * sends updates to handleSecondaryState.
     */
    private fun bindSubtitleSection() {
        AdManager.getInstance().loadAd(
            pageTitle,
            HostFactory.wrap(binding.bottomContainer),
            viewLifecycleOwner,
            BannerViewHolder()
        ) { state -> handleSecondaryState(state) }
    }
    
    /**
     * Forwards every event before acting on it; only HIGHLIGHT changes the UI, tinting the top
     * container with color s20.
     */
    private fun handleStateUpdate(state: Route<*>) {
        Logger.provider.get().d(decryptString(byteArrayOf(), 12) + state)
        secondaryCallback.accept(state.event)
        when (state.event) {
            ClickEvent.HIGHLIGHT -> {
                binding.topContainer.setBackgroundResource(R.color.s20)
            }
            else -> { }
        }
    }
    
    // Closes the host activity on close, cancel or retry events.
    private fun handleSecondaryState(state: Route<*>) {
        Logger.provider.get().d(StringDecoder.decode(byteArrayOf(), 28) + RuntimeInfo.describe() + ":" + state)
        // The callback gets the event before finish is requested on the activity.
        primaryCallback.accept(state.event)
        when (state.event) {
            ClickEvent.CLOSE -> finishActivity()
            ClickEvent.CANCEL, ClickEvent.RETRY -> finishActivity()
            else -> { }
        }
    }

    /**
     * ClickThrottle limits repeated taps; a tap reports RETRY to primaryCallback and then closes
     * the activity, just as a RETRY from the bottom slot does.
     */
    private fun setupImageClick() {
        ClickThrottle.throttleClick(binding.imageView) {
            primaryCallback.accept(ClickEvent.RETRY)
            finishActivity()
        }
    }

    /**
     * Does nothing when the fragment has no activity.
     */
    private fun finishActivity() {
        activity?.finish()
    }
    
    /**
     * Content loading and the click listener are set up here because both need the created view
     * and its lifecycle owner.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupContent()
        setupImageClick()
    }
    
    companion object Factory {
        @JvmField
        val TAG = decryptString(byteArrayOf(), 134)

        private const val ARG_TITLE = "title"
        private const val ARG_SUBTITLE = "subtitle"

        @JvmStatic
        fun create(
            title: String,
            subtitle: String,
            primaryCallback: ValueCallback2<ClickEvent>,
            secondaryCallback: ValueCallback2<ClickEvent>
        ): CachedPageFragment {
            // Only the two strings go into the arguments bundle; the callbacks are plain fields
            // set on the new instance.
            return CachedPageFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_SUBTITLE, subtitle)
                }
                this.primaryCallback = primaryCallback
                this.secondaryCallback = secondaryCallback
            }
        }
    }
}
