/*
 * Once registered as activity lifecycle callbacks, it writes one debug line per lifecycle step,
 * naming each step after the matching Activity method.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.logging2.AppLogger

/** Debug builds' activity log: each lifecycle step of each activity, under the activity's class name. */
class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * Fetches the logger on each call rather than holding one, so each activity's lines carry that
     * activity's own simple class name as their tag.
     */
    private fun log(activity: Activity, step: String) {
        AppLogger.getLoggerByTag(activity.javaClass.simpleName).debug(step)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = log(activity, "onCreate")

    override fun onActivityStarted(activity: Activity) = log(activity, "onStart")

    override fun onActivityResumed(activity: Activity) = log(activity, "onResume")

    override fun onActivityPaused(activity: Activity) = log(activity, "onPause")

    override fun onActivityStopped(activity: Activity) = log(activity, "onStop")

    /**
     * The bundle is left untouched here; only the step name is logged.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = log(activity, "onSaveInstanceState")

    override fun onActivityDestroyed(activity: Activity) = log(activity, "onDestroy")
}
