/*
 * Tracks the app's live activities through lifecycle callbacks and lets callers finish them in
 * bulk. Each created activity goes into a weak map and is removed on destroy. Start and stop
 * callbacks keep a running count, and the background flag is set when that count drops to zero and
 * cleared on the next resume. Nothing is tracked until register is called with the Application.
 * finishAllActivities walks a snapshot of the tracked activities and finishes every one when
 * forced, otherwise only those shouldFinish accepts.
 */
package app.activity.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.logging2.AppLogger
import app.system.info.DeviceInfo
import app.system.info.version.AndroidVersion
import com.tk.pws.TextCipher as TextDecoder
import com.qq.e.base.IBase
import com.qq.e.base.IOutApp
import com.tk.pws.StringDecoder
import java.util.WeakHashMap

/**
 * Manage all activity of application.
 * User can finish all activities by [finishAllActivities]
 */
class ActivityTracker private constructor(): Application.ActivityLifecycleCallbacks {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 144)

        @JvmStatic
        val instance: ActivityTracker by lazy { ActivityTracker() }
    }

    /**
     * Weak keys let a collected activity drop out even if onActivityDestroyed never removes it.
     */
    private val activityNames = WeakHashMap<Activity, String>(16)
    private val checkResult = lazy { AndroidVersion.isSupported() }
    @Volatile var enabled = true
    var inBackground = false

    /**
     * Goes up on each start and down on each stop. For example, two started then both stopped
     * brings it back to 0 and marks the app as backgrounded.
     */
    private var startedCount = 0

    fun isCheckPassed() = checkResult.value

    fun hasActivityOf(c: Class<*>) =
        activityNames.keys.find { it.javaClass == c } != null

    fun unregister(application: Application) {
        application.unregisterActivityLifecycleCallbacks(this)
    }

    fun register(application: Application) {
        // Unregistering first stops a repeated register from adding this callback twice, which
        // would count every event twice.
        application.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        // The inBackground check fires onAllStopped once per trip to the background, not on every
        // stop that leaves the count at zero.
        if (--startedCount == 0 && !inBackground) {
            inBackground = true
            onAllStopped()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityNames[activity] = activity.javaClass.simpleName
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
    }

    override fun onActivityResumed(activity: Activity) {
        if (inBackground) {
            inBackground = false
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityNames.remove(activity)
    }

    private fun onAllStopped() {

    }

    /**
     * finishAllActivities
     *
     * @param force 强制关闭
     */
    fun finishAllActivities(force: Boolean = false) {
        val activities = activityNames.keys
        AppLogger.getLoggerByTag(StringDecoder.decode(byteArrayOf(), 207)).debug(TextDecoder.decode(byteArrayOf(), 25) + activities.size)
        if (activities.isEmpty()) return

        // Iterating a copied list keeps removals from the map during finishing from disturbing the
        // walk.
        activities.toList().forEach {
            if ((if (force) true else shouldFinish(it))) {
                AppLogger.getLoggerByTag(TextDecoder.decode(byteArrayOf(), 197)).info(StringDecoder.decode(byteArrayOf(), 207) + it.javaClass.name)
                it.finish()
                // Passing zero for both animations suppresses the closing transition.
                it.overridePendingTransition(0, 0)
            }
        }

        // give the finishing activities time to go away before continuing
        if (DeviceInfo.needsFinishDelay()) {
            AppLogger.getLoggerByTag(TextDecoder.decode(byteArrayOf(), 23)).debug(StringDecoder.decode(byteArrayOf(), 187))
            try { Thread.sleep(500) }
            catch (ignored: InterruptedException) {}
        }
    }

    private fun shouldFinish(activity: Activity): Boolean {
        // Activities implementing IBase are finished only if they also implement IOutApp. Every
        // other activity is finished.
        return if (activity is IBase) activity is IOutApp else true
    }
}
