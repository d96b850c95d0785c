/*
 * Shows an ad through ActivityRouter when the app returns to the foreground after time in the
 * background. Lifecycle callbacks keep soft references to the most recently started, resumed and
 * stopped activities, and a foreground LiveData from ActivityTracker drives the decision. Going to
 * the background checks the stopped activity, stamps the time and prefetches, while coming back
 * checks the resumed activity, the elapsed time and router readiness before loading. register must
 * be called with the Application before any of this runs.
 */
package app.lifecycle.tracker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.ad.task.AdTask
import app.binding.mapper2.ActivityTracker
import app.codec2.decryptString
import app.dialog.prompt.ActivityRouter
import app.livedata.OnceObserver
import app.navigation2.AppLog2
import app.page.model.ClickEvent
import com.bridevel.deeplink.DeepLinkActivity
import com.qq.e.base.IBase
import com.qq.e.base.IOutApp
import com.qq.e.base.IStart
import com.tk.pws.StringDecoder
import com.ixbevia.ExcludedActivity
import java.lang.ref.SoftReference

class AppLifecycleTracker : Application.ActivityLifecycleCallbacks {

    companion object {
        private val logTag = StringDecoder.decode(byteArrayOf(), 71)

        /** 最短 10 毫秒间隔才展示广告 */
        private const val minIntervalMillis = 10L
        /**
         * Kotlin's default lazy is synchronized, so every caller of instance gets the same
         * tracker, created on first access.
         */
        private val lazyInstance by lazy { AppLifecycleTracker() }
        val instance get() = lazyInstance
    }

    /** 是否启用广告展示 */
    var enabled = true

    /**
     * Soft references keep the tracker from holding activities alive, so any get() here may return
     * null after collection even before onActivityDestroyed clears it.
     */
    private var stoppedActivity: SoftReference<Activity>? = null
    private var resumedActivity: SoftReference<Activity>? = null
    private var startedActivity: SoftReference<Activity>? = null

    /**
     * Epoch millis of the last accepted trip to the background; while still 0 the measured
     * duration equals the current time and always passes the minimum.
     */
    private var backgroundSinceMillis: Long = 0

    /**
     * Both the foreground observer and the lifecycle callbacks feed the same fields, so
     * registering twice would duplicate every event.
     */
    fun register(application: Application) {
        // 监听 App 前后台
        ActivityTracker.instance.foreground.observeForever(OnceObserver { onForegroundChanged(it) })
        // 监听 Activity 生命周期
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * True means the app came back, so the ad path runs; false records the backgrounding.
     */
    private fun onForegroundChanged(foreground: Boolean) {
        AppLog2.instance.logDebug(decryptString(byteArrayOf(), 162), decryptString(byteArrayOf(), 199) + foreground)
        if (foreground) {
            tryShowAdOnResume()
        } else {
            markBackgrounded()
        }
    }

    /** 仍在后台，标记后台时间 */
    private fun markBackgrounded(): Boolean {
        if (!enabled) {
            AppLog2.instance.logDebug(
                decryptString(byteArrayOf(), 234),
                decryptString(byteArrayOf(), 195)
            )
            return false
        }

        // The timestamp is recorded only when the stopped activity implements IBase and not
        // IOutApp, and true is returned only in that case.
        val stopped = stoppedActivity?.get()
        if (stopped !is IBase) {
            AppLog2.instance.logDebug(StringDecoder.decode(byteArrayOf(), 21), decryptString(byteArrayOf(), 119))
            return false
        }
        if (stopped is IOutApp) {
            AppLog2.instance.logDebug(decryptString(byteArrayOf(), 16), decryptString(byteArrayOf(), 99))
            return false
        }

        backgroundSinceMillis = System.currentTimeMillis()
        // Prefetching here gives the router time to get an ad ready before the next return.
        ActivityRouter.instance.prefetch(decryptString(byteArrayOf(), 19))
        return true
    }

    /** 返回前台，尝试展示广告 */
    private fun tryShowAdOnResume(): Boolean {
        // Both references are compared by identity, since Activity does not override equals.
        val started = startedActivity?.get()
        val resumed = resumedActivity?.get()
        if (resumed == null) {
            AppLog2.instance.logDebug(decryptString(byteArrayOf(), 146), decryptString(byteArrayOf(), 199))
            return false
        }

        // A mismatch means another activity has started but is not yet the resumed one, so the ad
        // is skipped for this transition.
        if (started != resumed) {
            AppLog2.instance.logDebug(decryptString(byteArrayOf(), 18), decryptString(byteArrayOf(), 139))
            return false
        }
        // router.load takes a FragmentActivity, so other activities cannot host the ad.
        if (resumed !is FragmentActivity) {
            AppLog2.instance.logDebug(StringDecoder.decode(byteArrayOf(), 174), decryptString(byteArrayOf(), 5))
            return false
        }

        if (!canShowAd(resumed)) {
            AppLog2.instance.logDebug(StringDecoder.decode(byteArrayOf(), 134), decryptString(byteArrayOf(), 3))
            return false
        }

        showAd(resumed)
        return true
    }

    /** 是否可以显示广告 */
    private fun canShowAd(resumed: Activity): Boolean {
        // Each check returns false on its own, so the first matching rule decides and the time
        // check only runs for activities that pass every type test.
        if (!enabled) {
            AppLog2.instance.logDebug(StringDecoder.decode(byteArrayOf(), 146), StringDecoder.decode(byteArrayOf(), 75))
            return false
        }

        if (resumed is ExcludedActivity) {
            return false
        }

        if (resumed is IStart) {
            AppLog2.instance.logDebug(StringDecoder.decode(byteArrayOf(), 88), decryptString(byteArrayOf(), 153))
            return false
        }

        if (resumed !is IBase) {
            AppLog2.instance.logDebug(StringDecoder.decode(byteArrayOf(), 211), StringDecoder.decode(byteArrayOf(), 63))
            return false
        }

        if (resumed is IOutApp) {
            AppLog2.instance.logDebug(StringDecoder.decode(byteArrayOf(), 195), StringDecoder.decode(byteArrayOf(), 141))
            return false
        }

        if (resumed is DeepLinkActivity) {
            AppLog2.instance.logDebug(StringDecoder.decode(byteArrayOf(), 20), decryptString(byteArrayOf(), 233))
            return false
        }

        // Example: stamped at 1000 and back at 1005 gives 5, below 10, so no ad; back at 1020
        // gives 20, which passes.
        val difference = getBackgroundDurationMillis()
        val targetDifference = getMinIntervalMillis()
        if (difference < targetDifference) {
            AppLog2.instance.logDebug(
                StringDecoder.decode(byteArrayOf(), 7),
                StringDecoder.decode(byteArrayOf(), 57) + difference +
                    StringDecoder.decode(byteArrayOf(), 4) + targetDifference + "]"
            )
            return false
        }
        return true
    }

    /** 获取在后台的时间 */
    private fun getBackgroundDurationMillis(): Long {
        // 离开的时间
        val stamp = backgroundSinceMillis
        // 现在回来的时间
        val current = System.currentTimeMillis()
        // A clock moved backwards yields a negative value, which is below the minimum and blocks
        // the ad.
        return current - stamp
    }

    private fun getMinIntervalMillis(): Long {
        return minIntervalMillis
    }

    /**
     * Always uses the same fixed event id, so every foreground ad goes through one router slot.
     */
    fun showAd(activity: FragmentActivity) {
        loadAd(activity, decryptString(byteArrayOf(), 150))
    }

    /** 展示广告 */
    fun loadAd(parent: FragmentActivity, eventId: String) {
        AppLog2.instance.logDebug(
            decryptString(byteArrayOf(), 193),
            StringDecoder.decode(byteArrayOf(), 242) + eventId +
                StringDecoder.decode(byteArrayOf(), 201) + parent.javaClass.name
        )
        val router = ActivityRouter.instance
        // When nothing is ready, the call only prefetches and returns with no retry; the next
        // return to the foreground tries again.
        if (!router.isReady(eventId)) {
            AppLog2.instance.logDebug(StringDecoder.decode(byteArrayOf(), 188), StringDecoder.decode(byteArrayOf(), 169))
            router.prefetch(eventId)
            return
        }
        // The router reports the ad's outcome through this callback, and every reported status
        // goes to handleAdStatus.
        router.load(parent, eventId) { status ->
            handleAdStatus(status)
        }
    }

    /** 处理广告状态 */
    private fun handleAdStatus(status: ClickEvent?) {
        AppLog2.instance.logDebug(StringDecoder.decode(byteArrayOf(), 194), decryptString(byteArrayOf(), 164) + status)
        // Only CONTENT and ERROR trigger an AdTask call; null and every other status are ignored.
        when (status) {
            ClickEvent.CONTENT -> {
                AdTask.show(decryptString(byteArrayOf(), 132))
            }
            ClickEvent.ERROR -> {
                AdTask.show(decryptString(byteArrayOf(), 45))
            }
            else -> {
                // 其他状态不处理
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        // Overwritten on every start, so only the latest started activity is remembered.
        startedActivity = SoftReference(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        resumedActivity = SoftReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        // The activity stopped last is the one judged in markBackgrounded when the app leaves the
        // foreground.
        stoppedActivity = SoftReference(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Each field is cleared only when it still points to this exact activity, so destroying an
        // older activity leaves references to newer ones intact.
        if (resumedActivity?.get() == activity) {
            resumedActivity = null
        }
        if (stoppedActivity?.get() == activity) {
            stoppedActivity = null
        }
        if (startedActivity?.get() == activity) {
            startedActivity = null
        }
    }
}
