package app.fragment.route

import ads.config.remote.AdConfig
import ads.config.remote.RouteRequest
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.core.Observable

/**
 * Makes a tab's content page through [FragmentFactoryHolder.factory], from the tab's SDK type, app id and code
 * (the fields that [AdConfig] reads under the same names); an error when no factory is registered.
 */
class FragmentLoader(
    private val tab: RouteRequest.RouteParams,
    private val activity: FragmentActivity,
    private val cacheable: Boolean,
    private val hidden: Boolean,
) {
    fun createObservable(): Observable<Fragment> = createFragment(KIND_LOADER, tab, cacheable, hidden)

    companion object {
        // The factory's first argument tells its two makers apart: this loader and FragmentRouteProvider.
        const val KIND_LOADER = 0
        const val KIND_ROUTE = 1

        fun createFragment(kind: Int, tab: RouteRequest.RouteParams, cacheable: Boolean, hidden: Boolean): Observable<Fragment> =
            Observable.fromCallable {
                val factory = FragmentFactoryHolder.factory ?: throw IllegalStateException()
                val info = AdConfig().apply {
                    sdkType = tab.sdkType
                    appId = tab.sdkAppid
                    code = tab.sdkCode
                }
                factory.apply(kind, FragmentFactoryHolder.FragmentParams(info, cacheable, hidden))
            }
    }
}
