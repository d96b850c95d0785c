package app.fragment.menu

import androidx.fragment.app.Fragment
import ads.config.remote.AdSlotRoute
import app.fragment.host.FragmentFactory
import app.fragment.state.FragmentSession
import app.fragment.state.PendingItem
import app.monitor.core.EventLogger
import app.page.model.ClickEvent
import com.tk.pws.StringDecoder
import app.ui.base6.AppDimens

/**
 * Factory for the menu container fragment.
 *
 * The fragment is a [CachedPageFragment]. Its click events are logged through
 * [EventLogger] together with the item's details, and its status changes set
 * the logger's title.
 */
class MenuFragmentFactory : FragmentFactory() {

    companion object {
        val tag: String get() = TAG
        private val TAG = StringDecoder.menuFactoryTag()
    }

    override fun createFragment(item: PendingItem): Fragment {
        val tag = StringDecoder.menuPageTag()
        val adSlot = item.toItemDetails()

        return CachedPageFragment.Factory.create(
            StringDecoder.menuPageKey(),
            tag,
            { event -> trackClick(adSlot, event) },
            { event -> showStatusTitle(event) }
        )
    }

    override fun configure(session: FragmentSession) {
        // A. Same margin on all four edges
        val dims = AppDimens.instance
        session.setPageMetrics(dims.getSpan24(), dims.getSpan24(), dims.getSpan24(), dims.getSpan24())

        // B. Hidden
        session.isVisible = false

        // C. Gravity: centre
        session.offset = 17
    }

    private fun showStatusTitle(event: ClickEvent?) {
        when (event) {
            ClickEvent.CONTENT -> EventLogger.instance.title = StringDecoder.contentStatusTitle()
            ClickEvent.ERROR -> EventLogger.instance.title = StringDecoder.errorStatusTitle()
            else -> {}
        }
    }

    /**
     * Logs the events that belong to the given click event, with the item's details.
     */
    private fun trackClick(adSlot: AdSlotRoute, event: ClickEvent?) {
        when (event) {
            ClickEvent.CONTENT -> {
                EventLogger.logEvent(
                    StringDecoder.contentEventName(),
                    adSlot.toMap()
                )
            }

            ClickEvent.RETRY -> {
                EventLogger.logEvent(
                    StringDecoder.retryEventName(),
                    adSlot.toMap()
                )
            }

            ClickEvent.ERROR -> {
                EventLogger.logEvent(StringDecoder.firstErrorEventName(), adSlot.toMap())
                EventLogger.logEvent(StringDecoder.secondErrorEventName(), adSlot.toMap())
                EventLogger.logEvent(StringDecoder.thirdErrorEventName(), adSlot.toMap())
            }


            else -> {}
        }
    }
}
