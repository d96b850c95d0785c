/*
 * Provides a WidgetHost whose methods do no widget work: the lifecycle calls (load, show, loadTag,
 * hide, destroy, reset) only write a pair of runtime-decoded strings through AdLog.logger. The
 * query and request methods return fixed answers instead. isReady always reports true, getPriority
 * is 0 and requestLoad always returns a failure response. canShow and createContainer complete the
 * caller's callback at once with a DONE route for the given page, then refuse by returning false
 * or null. No state is kept, so calls may come in any order.
 */
package app.ads.manager

import android.content.Context
import app.ads.manager.log.AdLog
import app.codec2.decryptString
import app.core.model.ApiResponse
import app.core.model.ValueCallback2
import app.page.controller.PageController as LoadResult
import app.page.controller.Route
import app.page.model.PageSession
import app.page.model.ClickEvent as PageStatus
import app.widget.container.ActivityHost
import app.widget.container.ContainerHost
import com.tk.pws.StringDecoder

/**
 * Stub implementation of [WidgetHost] that only logs calls.
 */
class Tracker : WidgetHost {

    override fun load() {
        AdLog.logger.log(decryptString(byteArrayOf(), 2), StringDecoder.decode(byteArrayOf(), 98))
    }

    override fun show() {
        AdLog.logger.log(StringDecoder.decode(byteArrayOf(), 107), decryptString(byteArrayOf(), 242))
    }

    override fun loadTag(tag: String) {
        AdLog.logger.log(StringDecoder.decode(byteArrayOf(), 155), StringDecoder.decode(byteArrayOf(), 17))
    }

    override fun hide() {
        AdLog.logger.log(StringDecoder.decode(byteArrayOf(), 185), decryptString(byteArrayOf(), 148))
    }

    override fun destroy() {
        AdLog.logger.log(decryptString(byteArrayOf(), 44), decryptString(byteArrayOf(), 31))
    }

    /**
     * Returns true for every tag without checking anything, so callers treat it as ready even
     * though it never loads.
     */
    override fun isReady(tag: String): Boolean {
        AdLog.logger.log(StringDecoder.decode(byteArrayOf(), 167), decryptString(byteArrayOf(), 124))
        return true
    }

    /**
     * Calls the callback before returning, so the caller gets a finished DONE route for the same
     * page while the return value still says the page cannot be shown.
     */
    override fun canShow(page: PageSession, callback: ValueCallback2<Route<PageSession>>): Boolean {
        callback.accept(Route<PageSession>(page, PageStatus.DONE, StringDecoder.decode(byteArrayOf(), 41)))
        return false
    }

    override fun reset() {
        AdLog.logger.log(decryptString(byteArrayOf(), 229), decryptString(byteArrayOf(), 75))
    }

    /**
     * Fails on every call without touching the context, so callers must handle the failure path.
     */
    override fun requestLoad(context: Context, tag: String): ApiResponse<LoadResult> {
        return ApiResponse.failure(message = StringDecoder.decode(byteArrayOf(), 194))
    }

    override fun getPriority(tag: String): Int {
        return 0
    }

    /**
     * Behaves like canShow: it first completes the callback with a DONE route, then returns null,
     * so callers never get a container.
     */
    override fun createContainer(
        page: PageSession, host: ActivityHost, callback: ValueCallback2<Route<PageSession>>
    ): ContainerHost? {
        callback.accept(Route(page, PageStatus.DONE, decryptString(byteArrayOf(), 39)))
        return null
    }

    /**
     * Both tags are decoded once, when the companion object is initialised.
     */
    companion object
    {
        @JvmField
        val SCREEN_TAG : String= StringDecoder.decode(byteArrayOf(), 172)
        @JvmField
        val ACTION_TAG : String= StringDecoder.decode(byteArrayOf(), 178)
    }
}
