/*
 * Builds a PageFragment for a pending item and logs an open event with the item's route data. It
 * then turns the fragment's CONTENT, ERROR and RETRY outcomes into matching analytics events that
 * carry the same data. configure gives the session one inset on all four sides and marks it not
 * visible.
 */
package app.page.fragment.route

import androidx.fragment.app.Fragment
import app.common.base.analytics.keys.EventKeys
import app.ui.base6.AppDimens
import app.page.model.ClickEvent
import app.fragment.host.FragmentFactory
import app.main.core.log.AppLog
import app.fragment.state.FragmentSession
import app.fragment.state.PendingItem
import app.monitor.core.EventLogger
import ads.config.remote.AdSlotRoute
import com.tk.pws.StringCipher

class PageRouteFragmentFactory : FragmentFactory() {
    
    override fun createFragment(item: PendingItem): Fragment {
        // Converted once and captured by the callback, so later outcome events reuse this same
        // route object.
        val data: AdSlotRoute = item.toItemDetails()
        val keys = EventKeys
        // Log fragment creation
        EventLogger.logEvent(keys.slotOpenEvent(), data.toMap())
        
        // The slot key comes from EventKeys.slotKey(), not from the item. Outcomes other than the
        // three below, such as DISMISSED, are only printed.
        return PageFragment.create(keys.slotKey()) { result ->
            AppLog.console().print(StringCipher.decode(byteArrayOf(), 93) + result)
            when (result) {
                ClickEvent.CONTENT -> EventLogger.logEvent(EventKeys.slotContentEvent(), data.toMap())
                ClickEvent.ERROR -> EventLogger.logEvent(EventKeys.slotErrorEvent(), data.toMap())
                ClickEvent.RETRY -> EventLogger.logEvent(EventKeys.slotRetryEvent(), data.toMap())
                else -> {}
            }
        }
    }
    
    override fun configure(session: FragmentSession) {
        val dimens = AppDimens.instance
        // The same inset is applied to all four sides.
        session.setPageMetrics(
            dimens.pageInset,
            dimens.pageInset,
            dimens.pageInset,
            dimens.pageInset
        )
        session.setVisible(false)
    }
    
    companion object {
        val tag: String = EventKeys.routeFactoryTag()
    }
}
