package app.ads

import android.app.Activity

/**
 * 直接持有 Activity 的 ActivityHolder
 */
class ActivityHost(override val activity: Activity) : ActivityHolder
