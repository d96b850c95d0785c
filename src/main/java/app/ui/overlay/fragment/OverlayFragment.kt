/*
 * Builds a launch overlay screen from the activity-scoped LaunchViewModel. Once the view is ready,
 * it logs a screen event, fills the icon, title and subtitle from the view model's current item,
 * and wires the button. It then asks the view model to load one ad into adContainer and a banner
 * into bannerContainer. Pressing the button logs a user event and then notifies the host through
 * the callback supplied to createFragment.
 */
package app.ui.overlay.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.core.model.BiCallback
import app.launch.flow.LaunchViewModel
import app.monitor.core.EventLogger
import app.page.controller.Route
import app.page.model.ServeEvent
import app.scan.apps.AppIconLoader
import com.tk.pws.StringDecoder as LookupStringDecoder
import app.ui.banner.PlainBannerLayout
import app.ui.base6.BaseFragment
import app.view.binding.OverlayBinding
import ads.template.compact.CompactTemplate
import app.codec2.decryptString
import com.tk.pws.StringDecoder

class OverlayFragment : BaseFragment<OverlayBinding>() {

    /**
     * Set only by createFragment and cleared after its first call, so the host hears about a close
     * at most once.
     */
    private var closeCallback: BiCallback<Fragment, Boolean>? = null

    /**
     * Scoped to the host activity, so this fragment reads the same state and route as the
     * activity. The lazy lookup matters because requireActivity throws if the fragment is not
     * attached.
     */
    private val viewModel: LaunchViewModel by lazy {
        ViewModelProvider(requireActivity())[LaunchViewModel::class.java]
    }

    companion object {
        private val TAG = LookupStringDecoder.decodeString18()
        val tag: String get() = TAG

        /**
         * Hosts should build the fragment through this factory, since the plain constructor leaves
         * closeCallback null.
         */
        fun createFragment(callback: BiCallback<Fragment, Boolean>): OverlayFragment {
            return OverlayFragment().apply { closeCallback = callback }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): OverlayBinding {
        // Passes false for attachToParent because the fragment manager adds the returned root view
        // itself.
        return OverlayBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewReady() {
        super.onViewReady()
        logScreenView()
        bindViews()
    }

    private fun bindViews() {
        binding.icon.setImageDrawable(AppIconLoader.loadOwnIcon())
        
        val item = viewModel.state.item
        binding.title.text = item.noteText
        binding.subtitle.text = item.badge
        
        binding.button.setOnClickListener { onButtonClick(it) }
        
        setupPanels()
    }

    // Banner events are observed but need no handling here.
    private fun handleResult(route: Route<*>) {
        when (route.event) {
            ServeEvent.CLOSED -> {}
            ServeEvent.CLICK -> {}
            else -> {}
        }
    }

    private fun onButtonClick(view: View) {
        EventLogger.logUserEvent(
            decryptString(byteArrayOf(), 231),
            viewModel.route.id,
            StringDecoder.decrypt(byteArrayOf(), 196),
            StringDecoder.decrypt(byteArrayOf(), 244)
        )
        // The user event is logged before the host is told to close.
        invokeCloseCallback()
    }

    // Ad events are observed but need no handling here.
    private fun handleAction(route: Route<*>) {
        when (route.event) {
            ServeEvent.CLOSED -> {}
            ServeEvent.CLICK -> {}
            else -> {}
        }
    }

    private fun invokeCloseCallback() {
        // Clearing the field after accept means repeated clicks reach the host only once.
        closeCallback?.apply {
            accept(this@OverlayFragment, true)
            closeCallback = null
        }
    }

    private fun logScreenView() {
        EventLogger.logUserEvent(
            StringDecoder.decrypt(byteArrayOf(), 33),
            viewModel.route.id,
            decryptString(byteArrayOf(), 154),
            StringDecoder.decrypt(byteArrayOf(), 86)
        )
    }

    private fun setupPanels() {
        // Ad events from this container are routed to handleAction.
        viewModel.launch(
            activity = requireActivity(),
            container = binding.adContainer,
            template = CompactTemplate()
        ) { handleAction(it) }

        // Banner events are routed to handleResult.
        viewModel.showAd(
            StringDecoder.decrypt(byteArrayOf(), 107),
            requireActivity(),
            binding.bannerContainer,
            PlainBannerLayout()
        ) { handleResult(it) }
    }
}
