/*
 * Routes ActivityTracker calls to the AdManager singleton, and its lifecycle overrides do nothing.
 * canShow and createContainer each build a RequestBuilder from the app context, the LabelTable
 * label for the session tag and the session owner. Both then hand it to AdManager with a
 * ResultDispatcher wrapping the caller's callback. requestLoad always throws and isReady always
 * returns false.
 */
package app.databinding4

import android.content.Context
import app.ads.core.common.util.AppContextHolder
import app.core.model.ApiResponse
import app.core.model.ValueCallback2
import app.ads.core.ui.page.ActivityTracker
import app.widget.container.ActivityHost
import app.widget.container.ContainerHost
import app.page.controller.PageController
import app.page.controller.Route
import app.page.model.PageSession
import app.widget.view.NativeViewRenderer
import ads.nativead.render.AdParentHolder
import ads.nativead.render.AdSessionWrapper
import ads.nativead.render.LabelTable
import ads.nativead.render.NativeAdRenderer
import ads.nativead.render.ResultDispatcher
import app.error.AppException
import app.ads.request.config.slot.RequestBuilder
import ad.session.AdManager
import com.tk.pws.StringCipher

/**
 * 配置加载器
 */
class ConfigLoader : ActivityTracker {

    override fun load() {
    }
    override fun loadTag(tag:String){
    }

    override fun show() {
    }

    override fun hide() {
    }

    override fun reset() {
    }

    override fun destroy() {
    }

    @Deprecated("")
    @Throws(AppException::class)
    override fun requestLoad(context: Context, tag: String): ApiResponse<PageController> {
        // Every call fails, so this deprecated path never yields a controller.
        throw AppException(StringCipher.decrypt(byteArrayOf(),126))
    }
    override fun isReady(tag: String): Boolean = false

    override fun getPriority(key:String):Int{
        // Pending count for the label that LabelTable maps the key to.
        return AdManager.getInstance(). getPendingCount(LabelTable.getLabel(key))
    }

    override fun canShow(session: PageSession, callback: ValueCallback2<Route<PageSession>>): Boolean {
        val builder = RequestBuilder(AppContextHolder.getContext(), LabelTable.getLabel(session.tag), session.owner)

        // The is check already excludes null, and other origins leave builder.callback untouched.
        if(session.origin!=null&& session.origin is NativeViewRenderer){
            builder.callback = NativeAdRenderer(session.origin as NativeViewRenderer)
        }
        AdManager.getInstance().launchRequest(builder, ResultDispatcher(callback))
        // Returns true at once, and the outcome reaches the caller only through the dispatcher.
        return true
    }

    override fun createContainer(session: PageSession, host: ActivityHost, callback: ValueCallback2<Route<PageSession>>): ContainerHost {
        val builder = RequestBuilder(AppContextHolder.getContext(), LabelTable.getLabel(session.tag), session.owner)
        if(session.origin != null && session.origin is NativeViewRenderer){
            builder.callback = NativeAdRenderer(session.origin as NativeViewRenderer)
        }
        val sess = AdManager.getInstance().startLoading(builder, AdParentHolder(host), ResultDispatcher(callback))
        // Wraps the loading session so it can be returned as a ContainerHost.
        return AdSessionWrapper(sess)
    }

}
