/*
 * Shows one ad slot in the binding's container once the view exists, passes each slot event's
 * click outcome to a receiver given at creation, and closes the host activity on retry, error or
 * dismissal. Build it through create(), which sets pageKey and the receiver as plain fields before
 * the view is created; the arguments Bundle stays empty. The close button reports RETRY and closes
 * the host by the same path.
 */
package app.page.fragment.route

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.base.analytics.keys.EventKeys
import app.ui.base6.BaseFragment
import app.ui.base6.BaseActivity
import app.ui.banner.BannerViewHolder
import app.content.slot.callback.Receiver
import app.ads.manager.AdManager
import app.ads.manager.core.page.host.HostFactory
import app.content.slot.loader.core.event.SlotEvent
import app.page.model.ClickEvent
import app.main.core.log.AppLog
import app.main.ui.databinding.FragmentPageBinding
import com.tk.pws.StringCipher

class PageFragment : BaseFragment<FragmentPageBinding>() {
    
    /**
     * Stays empty unless create() sets it, and is passed unchanged to loadAd as the slot key.
     */
    private var pageKey: String = ""
    // No-op until create() installs the caller's receiver.
    private var resultCallback: Receiver<ClickEvent> = Receiver { }
    
    /**
     * The receiver gets every event before the close decision, so it also sees outcomes that leave
     * the page open.
     */
    private fun onEventResult(result: SlotEvent) {
        AppLog.console().print(StringCipher.decode(byteArrayOf(), 0x95) + result)
        resultCallback.accept(result.event)
        
        when (result.event) {
            ClickEvent.RETRY -> finishHost()
            ClickEvent.ERROR -> finishHost()
            ClickEvent.DISMISSED -> finishHost()
            else -> {}
        }
    }
    
    /**
     * The safe cast yields null for any activity that is not a BaseActivity, and the elvis then
     * falls back to finish(); with no attached activity both sides do nothing.
     */
    private fun finishHost() {
        (activity as? BaseActivity)?.cancelScreen() ?: activity?.finish()
    }
    
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentPageBinding {
        return FragmentPageBinding.inflate(inflater, parent, false).apply {
            closeButton.setOnClickListener { onCloseClick() }
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // The load is bound to viewLifecycleOwner, so results are tied to this view's lifetime
        // rather than the fragment's.
        AdManager.getInstance().loadAd(
            pageKey,
            HostFactory.wrap(binding.container),
            viewLifecycleOwner,
            BannerViewHolder()
        ) { result ->
            onEventResult(result)
        }
    }
    
    /**
     * This skips onEventResult, so the host is closed once, here, after the receiver is told
     * RETRY.
     */
    private fun onCloseClick() {
        resultCallback.accept(ClickEvent.RETRY)
        finishHost()
    }
    
    companion object {
        val tag: String = EventKeys.pageTag()
        
        @JvmStatic
        fun create(key: String, callback: Receiver<ClickEvent>): PageFragment {
            return PageFragment().apply {
                arguments = Bundle()
                pageKey = key
                resultCallback = callback
            }
        }
    }
}
