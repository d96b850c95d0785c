/*
 * Singleton facade that implements WidgetHost by forwarding each call to the delegate held by its
 * CachedValue base, reached as super.value, and logs a debug line before several of those calls.
 * Callers get the single object through getInstance, then build a PageSession from a route string
 * and wrap a ViewGroup or Activity in a host adapter before creating a container. Container
 * results pass through notifyRoute, which fans each one out to the caller, to a per-tag listener
 * and to the interceptors held by RequestManager. The tag listeners sit in a static concurrent
 * map, so any thread may bind or clear them.
 */
package app.ads.manager

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.ads.manager.log.LogLevel
import com.tk.pws.StringCipher
import app.core.model.ApiResponse
import app.core.model.ValueCallback
import app.error.AppException as RequestException
import app.info.device2.CachedValue
import app.log.Logger
import app.page.controller.PageController as LoadResult
import app.page.controller.Route
import app.page.model.PageSession
import app.widget.container.ContainerHost
import app.widget.container.DisplayHost
import app.widget.host.ActivityHost
import app.ads.manager.core.page.host.ViewGroupHost
import app.widget.view.WidgetView
import com.tk.pws.StringDecoder
import kotlin.jvm.JvmStatic

class AdManager private constructor() : CachedValue<WidgetHost>(), WidgetHost {

    /**
     * Uses logRoute as the callback and returns whatever Boolean showRoute gets from the delegate.
     */
    fun checkRoute(route: String) = showRoute(route) {
        logRoute(it)
    }

    override fun reset() {
        super.value.reset()
    }

    override fun load() {
        super.value.load()
    }

    override fun loadTag(tag: String) {
        super.value.loadTag(tag)
    }

    override fun isReady(tag: String) = super.value.isReady(tag)

    /**
     * Only a strictly positive priority counts: a delegate value of 0 or -1 gives false, and so
     * isSuppressed gives true.
     */
    fun hasPriority(tag: String) = getPriority(tag) > 0

    /** A slot without priority is not shown. */
    fun isSuppressed(tag: String) = !hasPriority(tag)

    /** [callback] also gets every result of the slot [tag], until [clearListener]. */
    fun bindListener(tag: String, callback: ValueCallback<Route<PageSession>>) {
        // A map put keeps one listener per tag, so binding a second callback for the same tag
        // replaces the first.
        listeners[tag] = callback
    }

    fun clearListener(tag: String) {
        listeners.remove(tag)
    }

    /**
     * hasPriority and isSuppressed both come through here, so each of those checks also writes a
     * log line.
     */
    override fun getPriority(tag: String): Int {
        Logger.logd(
            LogLevel.DEBUG,
            StringCipher.decryptString(byteArrayOf(), 105),
            StringDecoder.decode(byteArrayOf(), 99) + tag
        )
        return super.value.getPriority(tag)
    }

    fun loadAd(
            route: String,
            host: DisplayHost,
            lifecycleOwner: LifecycleOwner? = null,
            renderer: WidgetView.Renderer? = null,
            width: Int = 320,
            height: Int = 0,
            callback: ValueCallback<Route<PageSession>>
    ): ContainerHost {
        // The session carries the route, the optional lifecycle owner and the renderer; the
        // default sizes of 320 and 0 are copied into it below.
        val session = PageSession(route, lifecycleOwner, renderer)
        session.loadedCount = width
        session.pageSize = height
        return createContainer(session, host, callback)
    }

    fun createWidgetRoute(
            route: String,
            host: DisplayHost,
            lifecycleOwner: LifecycleOwner,
            initializer: ValueCallback<PageSession>,
            callback: ValueCallback<Route<PageSession>>
    ): ContainerHost {
        val session = PageSession(route, lifecycleOwner)
        // The initializer runs before createContainer, so any session fields it sets are already
        // in place when the delegate receives the session.
        initializer.accept(session)
        return createContainer(session, host, callback)
    }

    fun createViewGroupContainer(
            route: String,
            group: ViewGroup,
            lifecycleOwner: LifecycleOwner,
            callback: ValueCallback<Route<PageSession>>
    ): ContainerHost {
        // No size fields are set here, so the session keeps whatever PageSession gives by default.
        return createContainer(PageSession(route, lifecycleOwner), ViewGroupHost(group), callback)
    }

    fun showRoute(route: String, callback: ValueCallback<Route<PageSession>>): Boolean {
        Logger.logd(LogLevel.DEBUG, StringDecoder.decode(byteArrayOf(), 190), StringDecoder.decode(byteArrayOf(), 142) + route)
        // The callback goes straight to the delegate, not through notifyRoute, so tag listeners
        // and interceptors never see results from this path or from canShowAt and canShow.
        return super.value.canShow(PageSession(route), callback)
    }

    fun createActivityContainer(
            route: String,
            activity: Activity,
            lifecycleOwner: LifecycleOwner,
            callback: ValueCallback<Route<PageSession>>
    ): ContainerHost {
        return createContainer(PageSession(route, lifecycleOwner), ActivityHost(activity), callback)
    }

    fun canShowAt(route: String, expiryTime: Long, callback: ValueCallback<Route<PageSession>>): Boolean {
        Logger.logd(LogLevel.DEBUG, StringCipher.decryptString(byteArrayOf(), 217), StringDecoder.decode(byteArrayOf(), 161) + route + StringDecoder.decode(byteArrayOf(), 237) + expiryTime)
        // apply stores expiryTime in the session's timestamp before the delegate reads it.
        return super.value.canShow(PageSession(route).apply { timestamp = expiryTime }, callback)
    }

    override fun canShow(session: PageSession, callback: ValueCallback<Route<PageSession>>): Boolean {
        Logger.logd(LogLevel.DEBUG, StringCipher.decryptString(byteArrayOf(), 46), StringCipher.decryptString(byteArrayOf(), 195) + session.tag)
        return super.value.canShow(session, callback)
    }

    override fun show() {
        super.value.show()
    }

    override fun hide() {
        super.value.hide()
    }

    override fun createContainer(session: PageSession, host: DisplayHost, callback: ValueCallback<Route<PageSession>>): ContainerHost {
        Logger.logd(LogLevel.DEBUG, StringCipher.decryptString(byteArrayOf(), 12), StringDecoder.decode(byteArrayOf(), 170) + session)
        // Wrapping the callback sends every container result through notifyRoute instead of only
        // to the caller.
        return super.value.createContainer(session, host) { route -> notifyRoute(callback, route) }
    }

    /**
     * RequestException is an alias for AppException; any exception the delegate throws passes
     * through unchanged.
     */
    @Throws(RequestException::class)
    override fun requestLoad(context: Context, codeId: String): ApiResponse<LoadResult> {
        Logger.logd(LogLevel.DEBUG, StringDecoder.decode(byteArrayOf(), 35), StringDecoder.decode(byteArrayOf(), 136) + codeId)
        return super.value.requestLoad(context, codeId)
    }

    override fun destroy() {
        super.value.destroy()
    }

    /**
     * The delegate factory: every override in this class reaches the object it returns only
     * through super.value.
     */
    override fun createValue(): WidgetHost = WidgetHostImpl()

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 62)
        // lazy uses synchronized initialization by default, so getInstance calls made at the same
        // time from different threads get the same object.
        private val instance = lazy { AdManager() }
        private val listeners = java.util.concurrent.ConcurrentHashMap<String, ValueCallback<Route<PageSession>>>()
        @JvmStatic
        fun getInstance(): AdManager = instance.value

        private fun logRoute(value: Route<PageSession>?) {
            Logger.logd(LogLevel.DEBUG, StringDecoder.decode(byteArrayOf(), 192), StringDecoder.decode(byteArrayOf(), 222) + value)
        }

        // Passes the result to the caller first, then to every registered interceptor.
        private fun notifyRoute(actual: ValueCallback<Route<PageSession>>, route: Route<PageSession>) {
            actual.accept(route)
            // The listener is looked up by the tag of the session inside the result; if no
            // listener is bound for that tag, this step is skipped.
            listeners[route.value.tag]?.accept(route)

            // These interceptors run last, and an exception thrown by an earlier callback stops
            // them from running.
            RequestManager.instance.getInterceptors().forEach { it.accept(route) }
        }
    }
}
