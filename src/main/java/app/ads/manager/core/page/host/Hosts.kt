package app.ads.manager.core.page.host

import android.app.Activity
import android.view.ViewGroup

/** Builds the ad hosts that screens hand to the ad manager. */
object HostFactory {
    @JvmStatic fun create(container: ViewGroup): ViewGroupHost = viewGroupHost(container)
    @JvmStatic fun wrap(container: ViewGroup): ViewGroupHost = viewGroupHost(container)
    @JvmStatic fun createHost(container: ViewGroup): ViewGroupHost = viewGroupHost(container)
    @JvmStatic fun create(activity: Activity): ActivityHost = activityHost(activity)
}
