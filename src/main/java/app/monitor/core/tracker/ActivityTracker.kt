package app.monitor.core.tracker

import app.monitor.core.AppStarter

/** The SDK start's state as the build info shows it: the SDK's app key and whether the start finished. */
object ActivityTracker {
    val instance: ActivityTracker
        get() = this

    val sdkAppKey: String
        get() = AppStarter.getSdkAppKey()

    fun isReady(): Boolean = AppStarter.isReady()
}
