package app.dialog.prompt

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.ads.manager.AdManager
import app.core.model.ValueCallback2
import app.page.controller.Route
import app.page.model.ClickEvent
import app.page.model.PageSession

/**
 * Gate of the full-screen ads shown over an activity (the one shown on return to the foreground):
 * preloads a slot, tells whether it is loaded, and shows it over the activity, reporting each state.
 */
class ActivityRouter private constructor() {
    fun prefetch(key: String) = AdManager.getInstance().loadTag(key)

    fun isReady(key: String): Boolean = AdManager.getInstance().isReady(key)

    fun load(activity: FragmentActivity, key: String, callback: (ClickEvent?) -> Unit) {
        AdManager.getInstance().createActivityContainer(key, activity, activity) { route -> callback(route?.event) }
    }

    companion object {
        @JvmStatic
        val instance: ActivityRouter by lazy { ActivityRouter() }

        /** Preloads the slot [key] that [checkAccess] shows later. */
        @JvmStatic
        fun openLink(key: String) = instance.prefetch(key)

        /** Shows the slot [key] over [context]'s activity and reports how it ended (null when [context] is no activity). */
        @JvmStatic
        fun checkAccess(context: Context, key: String, cacheable: Boolean, callback: (ClickEvent?) -> Unit) {
            val activity = context as? FragmentActivity ?: return callback(null)
            instance.load(activity, key, callback)
        }

        /** Shows the route [key] where it is ready, passing its result to [callback]. */
        @JvmStatic
        fun showRoute(key: String, callback: ValueCallback2<Route<PageSession>>? = null): Boolean =
            AdManager.getInstance().showRoute(key) { callback?.accept(it) }
    }
}
