/*
 * Creates the page fragment through Router instead of constructing it. It logs open and show
 * events with the item's route data and writes a persistent log line holding the cached path. It
 * then navigates with that data under FragmentSession.dataKey() and the snapshot's ready flag as a
 * boolean extra. configure matches PageRouteFragmentFactory: equal insets on all sides, and the
 * session marked not visible.
 */
package app.page.fragment.route

import androidx.fragment.app.Fragment
import app.common.base.analytics.keys.EventKeys
import app.ui.base6.AppDimens
import app.fragment.host.FragmentFactory
import app.main.core.log.AppLog
import app.fragment.state.FragmentSession
import app.fragment.state.PendingItem
import app.monitor.core.EventLogger
import ads.config.remote.AdSlotRoute
import app.router.base.nav.launcher.Router
import com.tk.pws.StringCipher
import com.tk.pws.StringDecoder

class RouteFragmentFactory : FragmentFactory() {
    override fun createFragment(item: PendingItem): Fragment {
        val data: AdSlotRoute = item.toItemDetails()
        val keys = EventKeys

        EventLogger.logEvent(
            keys.pageOpenEvent(),
            data.toMap()
        )

        // The persistent line ends with data.cachedPath followed by a closing bracket.
        AppLog.persistent()
            .write(keys.pageLogPrefix() +
                StringDecoder.decryptString(byteArrayOf(), 78) + data.cachedPath + "]")

        EventLogger.logEvent(
            keys.pageShowEvent(),
            data.toMap()
        )

        // Read from the item's params snapshot at creation time and passed to the route as a
        // boolean extra.
        val isReady: Boolean = item.paramsSnapshot.isReady

        // The safe cast makes both a null result and a non-Fragment result reach the throw, so
        // callers never receive null.
        return Router
            .getInstance()
            .build(StringCipher.decode(byteArrayOf(), 4))
            .withSerializable(FragmentSession.dataKey(), data)
            .withBoolean(StringCipher.decode(byteArrayOf(), 0xAB), isReady)
            .navigation() as? Fragment
            ?: throw NullPointerException(StringCipher.decode(byteArrayOf(), 0xCE))
    }

    override fun configure(session: FragmentSession) {
        val dimens = AppDimens.instance
        session.setPageMetrics(
            dimens.pageInset,
            dimens.pageInset,
            dimens.pageInset,
            dimens.pageInset
        )
        session.setVisible(false)
    }
}
