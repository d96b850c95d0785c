package app.monitor.meta

import android.app.Activity
import android.content.pm.PackageManager

/** Reads an int from an activity's manifest meta-data; 0 when there is none. */
object ActivityMeta {
    fun getInt(activity: Activity, key: String): Int {
        return try {
            activity.packageManager.getActivityInfo(activity.componentName, PackageManager.GET_META_DATA)
                .metaData?.getInt(key, 0) ?: 0
        } catch (e: PackageManager.NameNotFoundException) {
            0
        }
    }
}
