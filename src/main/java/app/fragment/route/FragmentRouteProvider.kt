package app.fragment.route

import ads.config.remote.RouteRequest
import androidx.fragment.app.Fragment
import app.ui.base6.BaseActivity2
import io.reactivex.rxjava3.core.Observable

/** A tab's routed content page, made through [FragmentFactoryHolder.factory] and given up when the activity is destroyed. */
class FragmentRouteProvider(
    private val activity: BaseActivity2,
    private val tab: RouteRequest.RouteParams,
) : FragmentProvider {
    override fun fragments(): Observable<Fragment> =
        FragmentLoader.createFragment(FragmentLoader.KIND_ROUTE, tab, true, false).compose(activity.createCallback())
}
