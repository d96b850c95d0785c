package app.feature.redpacket.helper

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

object ActivityHelper {
    /** The fragment manager of [activity], which hosts the app's dialogs. */
    fun getFragmentManager(activity: Activity): FragmentManager = (activity as FragmentActivity).supportFragmentManager
}
