package app.cache

import android.content.Context
import app.core.model.ValueCallback2
import app.dialog.prompt.ActivityTracker
import app.page.controller.Route
import app.page.model.ClickEvent
import app.page.model.PageSession
import com.ixbevia.PageSpec.PageParams

/**
 * Page-navigation facade backed by [ActivityTracker].
 */
object Navigator {

    /**
     * Opens [params] from [context] through [ActivityTracker].
     *
     * @param callback  receives the resulting [Route], if given.
     */
    fun launch(context: Context, params: PageParams, launchMode: Boolean = true, tag: String, callback: ValueCallback2<Route<PageSession>>? = null) {
        ActivityTracker.open(context, params, launchMode) { route -> dispatchResult(callback, route) }
    }

    private fun dispatchResult(callback: ValueCallback2<Route<PageSession>>?, route: Route<PageSession>) {
        val event: ClickEvent = route.event
        when (event) {
            ClickEvent.POSITIVE, ClickEvent.NEUTRAL, ClickEvent.NEGATIVE, ClickEvent.UNKNOWN -> {}
            else -> {}
        }
        callback?.accept(route)
    }
}
