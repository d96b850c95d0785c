package app.core.common

import com.alibaba.android.arouter.launcher.ARouter

/** Looks up the router services that receive page events. */
object AnalyticsHub {
    /** The service registered under [path], or null when none is. */
    @JvmStatic
    fun getProvider(path: String): Any? = ARouter.getInstance().build(path).navigation()
}
