/*
 * Adapts ad-layer objects to widget-layer ones: holders become hosts, integer codes become
 * renderers, a page session becomes an AdResult, and names map to aliases. Each function stands
 * alone and keeps no state.
 */
@file:JvmName("ActivityHelper")

package app.ad.router.service

import androidx.appcompat.widget.DefaultNativeRender
import app.ads.ActivityHolder
import app.ads.AdResult
import app.codec2.decryptString
import app.widget.container.ActivityHost
import app.widget.view.WidgetView

/**
 * Throws if the matched holder's activity or view group is null; a holder of any other type yields
 * null.
 */
fun createPresenter(holder: ActivityHolder): ActivityHost? {
    return when (holder) {
        is app.ads.ActivityHost -> app.widget.host.ActivityHost(holder.activity!!)
        is app.ads.ViewGroupHost -> app.widget.host.ViewGroupHost(holder.viewGroup!!)
        else -> null
    }
}

fun createRenderer(type: Int): WidgetView.Renderer {
    // Only 0 selects PromoCardView; 1 and every other code get DefaultNativeRender.
    return when (type) {
        0 -> app.banner.view.PromoCardView()
        1 -> DefaultNativeRender()
        else -> DefaultNativeRender()
    }
}

fun toRouteEvent(holder: app.page.model.PageSession): AdResult =
    AdResult(holder.score, holder.title, holder.source)

fun resolveAlias(name: String): String {
    // A name that matches none of the decoded keys falls through to the else branch.
    return when (name) {
        decryptString(byteArrayOf(), 119) -> decryptString(byteArrayOf(), 39)
        decryptString(byteArrayOf(), 216) -> decryptString(byteArrayOf(), 134)
        decryptString(byteArrayOf(), 51) -> decryptString(byteArrayOf(), 8)
        decryptString(byteArrayOf(), 35) -> decryptString(byteArrayOf(), 105)
        decryptString(byteArrayOf(), 138) -> decryptString(byteArrayOf(), 234)
        else -> ""
    }
}
