package app.common.lifecycle

import android.app.Activity

/** The activity on top, as the app's activity tracker (registered at start-up) last saw it. */
object ActivityTracker {
    val currentActivity: Activity? get() = app.error.ActivityTracker.instance.currentActivity
}
