package app.dialog.prompt

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.ads.manager.AdManager
import app.page.controller.Route
import app.page.model.ClickEvent
import app.page.model.PageSession
import com.ixbevia.PageSpec.PageParams

/**
 * Opens the full-screen page of the slot that [PageParams.route] names over the context's activity (as
 * [ActivityRouter.load] does), and reports each of its states; a context that is no activity fails at once.
 */
object ActivityTracker {
    @JvmStatic
    fun open(context: Context, params: PageParams, launchMode: Boolean, callback: (Route<PageSession>) -> Unit) {
        val activity = context as? FragmentActivity
            ?: return callback(Route(PageSession(params.route), ClickEvent.FAILED))
        AdManager.getInstance().createActivityContainer(params.route, activity, activity) { route -> callback(route) }
    }
}
