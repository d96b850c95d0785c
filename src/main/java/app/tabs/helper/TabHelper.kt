/*
 * Builds the app's tab routes from the current remote config, turns one route into an
 * `Observable<Fragment>` according to its type, and fills tab pages with fragments. It also finds
 * TabLayout tabs by page type so activation and badge counts can be pushed into their custom
 * views, and it sends selection and position events as in-process local broadcasts. The object
 * keeps no state besides its log tag. Tab lookup works by list index, so the pages list must be in
 * the same order as the tabs in the TabLayout.
 */
package app.tabs.helper

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.config.remote.ConfigReader
import app.fragment.route.FragmentLoader
import app.fragment.route.FragmentRouteProvider
import app.monitor.core.AppStarter
import app.reflect.util.DebugLog
import app.screen.listener.ScreenListener
import app.ui.base6.BaseActivity2
import app.ui.page.tab.BaseTabPage
import ads.config.remote.RouteRequest
import com.google.android.material.tabs.TabLayout
import com.tk.pws.StringDecoder
import io.reactivex.rxjava3.core.Observable

object TabHelper {

    @JvmField
    val logTag = StringDecoder.decode(byteArrayOf(), 182)

    /**
     * The list always has exactly four entries in tab order. An entry is null when there is no
     * config, no meta or no such tab, and nulls are kept so later positions do not shift.
     */
    fun buildTabList(): List<RouteRequest.RouteParams?> = arrayListOf(
        ConfigReader.getCurrentConfig()?.getMeta()?.tab1,
        ConfigReader.getCurrentConfig()?.getMeta()?.tab2,
        ConfigReader.getCurrentConfig()?.getMeta()?.tab3,
        ConfigReader.getCurrentConfig()?.getMeta()?.tab4
    )

    /**
     * Null entries never match a non-null type. If several tabs share a type, the first one in
     * list order is returned.
     */
    fun findTabByType(
        tabs: List<RouteRequest.RouteParams?>,
        type: String
    ): RouteRequest.RouteParams? = tabs.firstOrNull { it?.type == type }

    /**
     * Works on a copy, so the caller's list is left unchanged. Only cacheable pages that already
     * hold a fragment remain, and an empty input gives an empty list.
     */
    fun filterAvailable(pages: List<BaseTabPage>): MutableList<BaseTabPage> {
        return pages.toMutableList().apply {
            removeAll { !it.isCacheable() || it.getFragment() == null }
        }
    }

    /**
     * Returns -1 when no page has the type. `getTabAt` relies on this to detect a missing tab.
     */
    private fun indexOfType(items: List<BaseTabPage>, targetType: Int): Int {
        return items.indexOfFirst { it.getType() == targetType }
    }

    private fun findFirstOfType(items: List<BaseTabPage>, targetType: Int): BaseTabPage? {
        return items.firstOrNull { it.getType() == targetType }
    }

    /**
     * Failures are returned as `Observable.error` rather than thrown, so the subscriber handles
     * them. Any type other than the two handled ones errors.
     */
    fun createFragmentObservable(
        activity: FragmentActivity,
        tab: RouteRequest.RouteParams,
        forceReload: Boolean = true
    ): Observable<Fragment> {
        val type = tab.type
        return when {
            type == StringDecoder.decode(byteArrayOf(), 206) -> {
                // This type is refused while `AppStarter` reports a resumed activity. Otherwise
                // `FragmentLoader` is built with the caller's `forceReload`, which defaults to
                // true.
                if (AppStarter.isActivityResumed()) {
                    Observable.error(
                        IllegalStateException(
                            app.codec2.decryptString(
                                byteArrayOf(),
                                95
                            )
                        )
                    )
                } else {
                    FragmentLoader(tab, activity, forceReload, false).createObservable()
                }
            }

            type == app.codec2.decryptString(byteArrayOf(), 255) -> {
                // This route type needs a `BaseActivity2`, because `FragmentRouteProvider` only
                // accepts that activity class.
                if (activity is BaseActivity2) {
                    FragmentRouteProvider(activity, tab).fragments()
                } else {
                    Observable.error(IllegalStateException(StringDecoder.decode(byteArrayOf(), 92)))
                }
            }

            else -> {
                Observable.error(IllegalStateException(StringDecoder.decode(byteArrayOf(), 70)))
            }
        }
    }

    /**
     * Gives every cacheable page without a fragment one, blocking on the page's
     * observable when it cannot create the fragment directly.
     */
    fun attachFragments(pages: List<BaseTabPage>) {
        DebugLog.logError(
            app.codec2.decryptString(byteArrayOf(), 143),
            app.codec2.decryptString(byteArrayOf(), 220)
        )
        for (page in pages) {
            if (!page.isCacheable()) {
                DebugLog.logError(
                    StringDecoder.decode(byteArrayOf(), 192),
                    app.codec2.decryptString(
                        byteArrayOf(),
                        79
                    ) + page.getTitle() + app.codec2.decryptString(byteArrayOf(), 88)
                )
                continue
            }
            // Pages that already hold a fragment are skipped, so a repeated call does not replace
            // existing fragments.
            if (page.getFragment() != null) continue

            var fragment: Fragment? = null
            try {
                // The observable is used only when `createFragment` returns null. `blockingFirst`
                // blocks the calling thread until the first emission, and it throws if the source
                // errors or completes empty; the catch leaves the fragment null in that case.
                fragment = page.createFragment() ?: page.observeFragment()?.blockingFirst()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            // Runs even after a failure, so the page ends up with a null fragment and
            // `filterAvailable` will drop it.
            page.setFragment(fragment)
        }
        DebugLog.logError(
            app.codec2.decryptString(
                byteArrayOf(),
                236
            ), app.codec2.decryptString(byteArrayOf(), 130)
        )
    }

    fun broadcastTabSelected(context: Context, tabType: Int, selected: Boolean) {
        DebugLog.logError(
            StringDecoder.decode(byteArrayOf(), 93), StringDecoder.decode(
                byteArrayOf(),
                186
            ) + tabType + app.codec2.decryptString(
                byteArrayOf(),
                12
            ) + selected
        )
        // `LocalBroadcastManager` delivers only inside this process, to receivers registered for
        // the same action. Each receiver gets the tab type and the selected flag as extras.
        Intent(app.codec2.decryptString(byteArrayOf(), 65)).apply {
            putExtra(app.codec2.decryptString(byteArrayOf(), 229), tabType)
            putExtra(app.codec2.decryptString(byteArrayOf(), 207), selected)
            LocalBroadcastManager.getInstance(context).sendBroadcast(this)
        }
    }

    fun broadcastTabPosition(context: Context, tabType: Int, position: Int) {
        DebugLog.logError(
            StringDecoder.decode(byteArrayOf(), 107), app.codec2.decryptString(
                byteArrayOf(),
                237
            ) + tabType + app.codec2.decryptString(
                byteArrayOf(),
                159
            ) + position
        )
        // Same delivery as `broadcastTabSelected`, but carries the position instead of the flag.
        Intent(StringDecoder.decode(byteArrayOf(), 171)).apply {
            putExtra(app.codec2.decryptString(byteArrayOf(), 80), tabType)
            putExtra(StringDecoder.decode(byteArrayOf(), 209), position)
            LocalBroadcastManager.getInstance(context).sendBroadcast(this)
        }
    }

    fun getTabAt(
        tabLayout: TabLayout,
        pages: List<BaseTabPage>,
        type: Int
    ): TabLayout.Tab? {
        val tabIndex = indexOfType(pages, type)
        if (tabIndex < 0) {
            DebugLog.logError(
                StringDecoder.decode(byteArrayOf(), 238), app.codec2.decryptString(
                    byteArrayOf(),
                    187
                ) + type
            )
            return null
        }
        // The page index is used directly as the tab index. `TabLayout.getTabAt` also returns null
        // when that index is outside its tab count.
        return tabLayout.getTabAt(tabIndex)
    }

    fun setTabActivated(
        tabLayout: TabLayout,
        pages: List<BaseTabPage>,
        tabType: Int,
        activated: Boolean
    ) {
        val tab = getTabAt(tabLayout, pages, tabType)
        if (tab == null) {
            DebugLog.logError(
                StringDecoder.decode(byteArrayOf(), 180),
                StringDecoder.decode(
                    byteArrayOf(),
                    162
                ) + tabType
            )
            return
        }
        (tab.customView as? ScreenListener)?.onScreenChanged(activated)
    }

    fun setTabBadgeCount(
        tabLayout: TabLayout,
        pages: List<BaseTabPage>,
        tabType: Int,
        count: Int
    ) {
        val tab = getTabAt(tabLayout, pages, tabType)
        if (tab == null) {
            DebugLog.logError(
                app.codec2.decryptString(
                    byteArrayOf(),
                    97
                ), app.codec2.decryptString(byteArrayOf(), 40) + tabType
            )
            return
        }
        (tab.customView as? ScreenListener)?.onProgressChanged(count)
    }

    fun findTabByName(type: String): RouteRequest.RouteParams? {
        // Rebuilds the tab list from the config on every call, so the result follows the latest
        // config.
        return findTabByType(buildTabList(), type)
    }
}
