package app.core

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.tk.pws.StringDecoder

/**
 * <pre>
 * Fragment 切换器
 */
object FragmentSwitcher {

    init {
        StringDecoder.decode(byteArrayOf(), 207)
    }

    /**
     * 切换显示 Fragment
     *
     * @param fragmentManager [FragmentManager]
     * @param toFragment      要显示的 Fragment
     * @param containerId     容器 ID
     * @param tag             标签
     */
    fun showFragment(
        fragmentManager: FragmentManager,
        toFragment: Fragment,
        containerId: Int,
        tag: String = ""
    ) {
        switchFragment(fragmentManager, toFragment, containerId, tag, 0, 0)
    }

    /**
     * 切换显示 Fragment
     *
     * @param fragmentManager [FragmentManager]
     * @param toFragment      要显示的 Fragment
     * @param containerId     容器 ID
     * @param tag             TAG
     * @param enterAnim       进入动画
     * @param exitAnim        退出动画
     */
    fun switchFragment(
        fragmentManager: FragmentManager,
        toFragment: Fragment,
        containerId: Int,
        tag: String,
        enterAnim: Int,
        exitAnim: Int
    ) {
        val fragmentTransaction = fragmentManager.beginTransaction()
        if (enterAnim != 0 && exitAnim != 0) {
            fragmentTransaction.setCustomAnimations(enterAnim, exitAnim)
        }
        if (toFragment.isAdded) {
            fragmentTransaction.show(toFragment)
        } else {
            if (tag.isEmpty()) {
                fragmentTransaction.replace(containerId, toFragment)
            } else {
                fragmentTransaction.replace(containerId, toFragment, tag)
            }
        }
        fragmentTransaction.commitAllowingStateLoss()
    }
}
