package app.ads

import android.app.Activity

/**
 * 直接持有 Activity 的 ActivityHolder
 */
class ActivityHost(private val activity: Activity) : ActivityHolder {
    override fun getActivity(): Activity = activity
}
