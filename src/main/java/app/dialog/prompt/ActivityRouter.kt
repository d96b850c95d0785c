package app.dialog.prompt

import androidx.fragment.app.FragmentActivity
import app.ads.manager.AdManager
import app.page.model.ClickEvent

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
    }
}
