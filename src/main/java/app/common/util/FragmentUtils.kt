/*
 * Wraps FragmentManager transactions for one-shot fragment changes: each call logs, builds its own
 * transaction and commits it at once with commitAllowingStateLoss. addFragment hands off to
 * showFragment with no animations, showFragment either reveals an already added fragment or
 * replaces whatever the container holds, and removeFragment takes an added fragment out.
 */
package app.common.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.codec2.decryptString
import app.log.logMessage
import com.tk.pws.StringDecoder

object FragmentUtils {
    @JvmField
    val TAG: String = decryptString(byteArrayOf(), 47)

    /**
     * 删除指定的Fragment片段
     */
    fun removeFragment(fragmentManager: FragmentManager, removeFragment: Fragment) {
        Logger.logMessage(
            decryptString(byteArrayOf(), 79),
            decryptString(byteArrayOf(), 224) + removeFragment
        )
        val fragmentTransaction = fragmentManager.beginTransaction()
        // Only a fragment that is currently added is removed; otherwise nothing is committed and
        // the call just logs.
        if (removeFragment.isAdded) {
            fragmentTransaction.remove(removeFragment)
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    fun addFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        tag: String = ""
    ) {
        Logger.logMessage(
            StringDecoder.decode(byteArrayOf(), 36),
            decryptString(byteArrayOf(), 156) + fragment + StringDecoder.decode(byteArrayOf(), 87) + containerId
        )
        // Passing 0 for both animation ids means showFragment sets no custom animations.
        showFragment(fragmentManager, fragment, containerId, tag, 0, 0)
    }

    fun showFragment(
        fragmentManager: FragmentManager, fragment: Fragment, containerId: Int,
        tag: String = "", enter: Int = 0, exit: Int = 0
    ) {
        Logger.logMessage(
            StringDecoder.decode(byteArrayOf(), 215),
            StringDecoder.decode(byteArrayOf(), 179) + fragment + StringDecoder.decode(byteArrayOf(), 119) + containerId
        )
        val fragmentTransaction = fragmentManager.beginTransaction()
        // 动画只作用于之后添加的操作，需先设置
        if (enter != 0 && exit != 0) {
            fragmentTransaction.setCustomAnimations(enter, exit)
        }
        // An added fragment is only made visible again, not re-added; show does not hide other
        // fragments in the same container.
        if (fragment.isAdded) {
            fragmentTransaction.show(fragment)
        } else if (tag.isEmpty()) {
            // replace removes every fragment already in containerId before adding this one, and an
            // empty tag leaves the fragment without a tag.
            fragmentTransaction.replace(containerId, fragment)
        } else {
            fragmentTransaction.replace(containerId, fragment, tag)
        }
        // commitAllowingStateLoss lets this run after the host has saved its state, though the
        // change can then be lost when that state is restored.
        fragmentTransaction.commitAllowingStateLoss()
    }
}
