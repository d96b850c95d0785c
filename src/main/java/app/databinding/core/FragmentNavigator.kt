/*
 * Runs one fragment transaction and commits it even after state is saved. The transaction either
 * reveals a fragment already added to the manager or replaces the container's content with it.
 */
package app.databinding.core

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.tk.pws.StringDecoder

object FragmentNavigator {

    init {
        StringDecoder.decode(byteArrayOf(), 163)
    }

    fun showFragment(fragmentManager: FragmentManager, targetFragment: Fragment, containerId: Int, tag: String = "") {
        // Zero for both animations means no custom animations are set.
        commitFragment(fragmentManager,targetFragment, containerId, tag = tag, enterAnim = 0, exitAnim = 0)
    }

    fun commitFragment(
        fragmentManager: FragmentManager,
        targetFragment: Fragment,
        containerId: Int,
        tag: String,
        enterAnim: Int,
        exitAnim: Int
    ) {
        val transaction = fragmentManager.beginTransaction()
        // 动画只作用于其后添加的操作
        if (enterAnim != 0 && exitAnim != 0) {
            transaction.setCustomAnimations(enterAnim, exitAnim)
        }
        // An added fragment is only shown, so its container is not replaced and the tag is
        // ignored.
        if (targetFragment.isAdded) {
            transaction.show(targetFragment)
        } else {
            if (tag.isEmpty()) transaction.replace(containerId, targetFragment)
            else transaction.replace(containerId, targetFragment, tag)
        }
        transaction.commitAllowingStateLoss()
    }

}
