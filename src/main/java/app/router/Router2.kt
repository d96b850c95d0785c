package app.router

import android.app.Activity
import android.app.Application
import app.factory.route.base.AppContextHolder
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.didi.drouter.store.MetaLoader

/**
 * The app's router: ARouter's navigation over the routes of the host route loader that DRouter's
 * build generated (com.didi.drouter.loader.host.RouterLoader), all kept in one route group.
 */
class Router2 private constructor() {

    /** A postcard for [path] in the host routes' group. */
    fun build(path: String): Postcard = Postcard(path, GROUP)

    fun route(navigationRoute: String): Postcard = build(navigationRoute)

    fun navigateTo(path: String): Postcard = build(path)

    /** Fills the target's @Autowired fields from its intent extras / arguments. */
    fun register(target: Any) {
        ARouter.getInstance().inject(target)
    }

    /** Loads the host route loader's table into ARouter's routes, each under the path it is opened by. */
    private object HostRoutes : IRouteGroup {
        override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
            val table = HashMap<Any?, Any?>()
            val loader = Class.forName(HOST_LOADER).getDeclaredConstructor().newInstance() as MetaLoader
            loader.load(table)
            for (value in table.values) {
                val route = value as? AppContextHolder ?: continue
                val type = route.meta.routerClass ?: continue
                atlas[route.path] = RouteMeta.build(routeType(type), type, route.path, GROUP, -1, Int.MIN_VALUE)
            }
        }

        private fun routeType(type: Class<*>): RouteType = when {
            Activity::class.java.isAssignableFrom(type) -> RouteType.ACTIVITY
            androidx.fragment.app.Fragment::class.java.isAssignableFrom(type) -> RouteType.FRAGMENT
            IProvider::class.java.isAssignableFrom(type) -> RouteType.PROVIDER
            else -> RouteType.UNKNOWN
        }
    }

    companion object {
        private const val GROUP = "host"
        private const val HOST_LOADER = "com.didi.drouter.loader.host.RouterLoader"
        private val router by lazy { Router2() }

        @JvmStatic
        fun getInstance(): Router2 = router

        @JvmStatic
        fun instance(): Router2 = router

        /** Starts ARouter and adds the host routes; [load] and [reset] must come before it. */
        @JvmStatic
        fun init(application: Application) {
            ARouter.init(application)
            LogisticsCenter.addRouteGroupDynamic(GROUP, HostRoutes)
        }

        /** Turns on the router's log. */
        @JvmStatic
        fun load() {
            ARouter.openLog()
        }

        /** Turns on debug mode, in which the route table is rebuilt on each start. */
        @JvmStatic
        fun reset() {
            ARouter.openDebug()
        }
    }
}
