/*
 * Opens pages through the app router using RouteParams. getProvider and launch first store the
 * params in a shared expiring cache under a decoded key and then navigate to a decoded route.
 * openPage instead passes url, title and an optional extra as string arguments and returns the
 * result as a Fragment. startDownload enqueues a URL with the system DownloadManager, and
 * RouteParams copies its fields onto page fragments and a host activity.
 */
package app.browser.page

import android.content.Context
import app.cache.scheduler.ExpiringCache
import app.codec2.decryptString
import androidx.fragment.app.Fragment
import app.logging2.AppLogger
import app.navigation.PageProvider
import app.navigation.arouter.ArouterContext
import app.router.Router2
import com.tk.pws.StringDecoder
import com.ixbevia.PageHostActivity

object Navigator {

    /**
     * Both tags are decoded once, when the object is first initialised.
     */
    @JvmField
    val ROUTE_TAG = decryptString(byteArrayOf(), 103)
    @JvmField
    val ACTION_TAG = decryptString(byteArrayOf(), 134)

    @JvmStatic
    fun getProvider(context: Context?, params: RouteParams): PageProvider {
        val cache = ExpiringCache.getInstance()
        val key = StringDecoder.decode(byteArrayOf(), 84)
        cache.put(key, params)

        val router = Router2.getInstance()
        val route = StringDecoder.decode(byteArrayOf(), 196)
        val postcard = router.build(route)
        val service = postcard.navigation() as PageProvider
        return service
    }

    @JvmStatic
    fun openPage(context: Context?, params: RouteParams): Fragment? {
        val router = Router2.getInstance()
        val postcard = router.build(decryptString(byteArrayOf(), 69))
            .withString(decryptString(byteArrayOf(), 30), params.url)
            .withString(decryptString(byteArrayOf(), 122), params.title)

        val extra = params.extra
        // The extra argument is added only when it is non-empty, so an empty extra leaves the
        // postcard with just the url and title strings.
        if (extra.length > 0) {
            postcard.withString(decryptString(byteArrayOf(), 66), extra)
        }

        return postcard.navigation() as? Fragment
    }

    @JvmStatic
    fun launch(context: Context?, params: RouteParams) {
        val cache = ExpiringCache.getInstance()
        val key = StringDecoder.decode(byteArrayOf(), 176)
        cache.put(key, params)

        val tag = decryptString(byteArrayOf(), 230)
        AppLogger.infoLegacy(tag, StringDecoder.decode(byteArrayOf(), 239) + params.url)

        // With a context, navigation goes through an ArouterContext wrapper and is given its base
        // context. Without one, the global router is used, and the two branches build different
        // decoded routes.
        if (context != null) {
            val arouter = ArouterContext(context)
            val path = StringDecoder.decode(byteArrayOf(), 228)
            val postcard = arouter.router.build(path)
            postcard.navigation(arouter.getBaseContext())
        } else {
            // Without a context, navigate through the global router.
            val router = Router2.getInstance()
            router.build(StringDecoder.decode(byteArrayOf(), 148)).navigation()
        }
    }

    /** Hands a download that a page started to the system download manager. */
    @JvmStatic
    fun startDownload(url: String) {
        // Takes the application context from the holder, so callers need none. The notification
        // stays visible after the download completes.
        val context = app.common.util.AppContextHolder.getContext()
        val request = android.app.DownloadManager.Request(android.net.Uri.parse(url))
            .setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        (context.getSystemService(Context.DOWNLOAD_SERVICE) as android.app.DownloadManager).enqueue(request)
    }

    /**
     * Mutable holder for route data. Only url is required; the other fields default to empty
     * strings and false.
     */
    data class RouteParams(
        var url: String,
        var title: String = "",
        var group: String = "",
        var extra: String = "",
        var enabled: Boolean = false
    ) {
        /**
         * Copies url to pageUrl, extra to pageTitle, group to defaultTitle and enabled to
         * useCache.
         */
        fun applyTo(pageFragment: BrowserFragment) {
            pageFragment.pageUrl = url
            pageFragment.pageTitle = extra
            pageFragment.defaultTitle = group
            pageFragment.useCache = enabled
        }

        fun applyTitle(fragment: ToolbarPageFragment) {
            fragment.title = title
        }

        /**
         * Copies url, title, extra, group and enabled onto label, pageName, tag, lookupKey and
         * initialized respectively.
         */
        fun fillRequest(activity: PageHostActivity) {
            activity.label = url
            activity.pageName = title
            activity.tag = extra
            activity.lookupKey = group
            activity.initialized = enabled
        }
    }
}
