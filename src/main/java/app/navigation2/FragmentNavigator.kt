package app.navigation2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.tk.pws.StringCipher
import app.logging2.AppLogger
import app.router.core.base.api.Router2
import com.tk.pws.StringDecoder

/**
 * Fragment 导航工具类（显示、替换与移除 Fragment，不包含 Activity 跳转）。
 */
object FragmentNavigator {
    val instance: FragmentNavigator get() = this
    @JvmField
    val TAG: String = StringCipher.decryptString(byteArrayOf(), 99)

    /**
     * 从容器中移除指定的 Fragment。
     *
     * @param fragmentManager 用于启动事务的 FragmentManager。
     * @param fragmentInstance 需要移除的 Fragment 实例。
     */
    fun removeFragment(fragmentManager: FragmentManager, fragmentInstance: Fragment) {
        AppLogger.debugLegacy(
            StringDecoder.decode(byteArrayOf(), 233),
            StringCipher.decryptString(byteArrayOf(), 12).plus(fragmentInstance)
        )

        val transaction = fragmentManager.beginTransaction()
        if (fragmentInstance.isAdded) {
            transaction.remove(fragmentInstance)
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * 将 Fragment 显示到指定容器（交由 showOrReplaceFragment 处理，不设置动画）。
     *
     * @param fragmentManager 用于启动事务的 FragmentManager。
     * @param fragmentInstance 需要添加并显示的 Fragment 实例。
     * @param containerId 目标容器的视图 ID。
     * @param tag 用于标识 Fragment 的可选字符串。
     */
    fun addFragment(
        fragmentManager: FragmentManager,
        fragmentInstance: Fragment,
        containerId: Int,
        tag: String = ""
    ) {
        AppLogger.debugLegacy(
            StringCipher.decryptString(byteArrayOf(), 102),
            StringDecoder.decode(byteArrayOf(), 58) + fragmentInstance + StringCipher.decryptString(byteArrayOf(), 228) + containerId
        )
        showOrReplaceFragment(fragmentManager, fragmentInstance, containerId, tag)
    }

    /**
     * 通过路由路径打开指定的 Fragment 并添加到目标容器。
     *
     * 导航结果不是 Fragment（包括为 null）时不会触发任何页面切换。
     */
    fun openFragmentByRoute(fragmentManager: FragmentManager, routePath: String, containerId: Int) {
        val destination = Router2.getInstance().build(routePath).navigation() as? Fragment
        if (destination != null) {
            addFragment(fragmentManager, destination, containerId)
        }
    }

    /**
     * 显示（或复用）指定的 Fragment。
     * 若 Fragment 已添加则直接显示，否则替换容器中的内容。
     *
     * @param fragmentManager 用于启动事务的 FragmentManager。
     * @param fragmentInstance 需要显示/替换的 Fragment 实例。
     * @param containerId 目标容器的视图 ID。
     * @param tag 用于标识 Fragment 的可选字符串。
     * @param enterAnimationId 进入动画资源 ID（与退出动画均不为 0 时才设置）。
     * @param exitAnimationId 退出动画资源 ID（与进入动画均不为 0 时才设置）。
     */
    fun showOrReplaceFragment(
        fragmentManager: FragmentManager,
        fragmentInstance: Fragment,
        containerId: Int,
        tag: String = "",
        enterAnimationId: Int = 0,
        exitAnimationId: Int = 0
    ) {
        AppLogger.debugLegacy(
            StringCipher.decryptString(byteArrayOf(), 239),
            StringDecoder.decode(byteArrayOf(), 80) + fragmentInstance + StringDecoder.decode(byteArrayOf(), 221) + containerId
        )

        val transaction = fragmentManager.beginTransaction()
        // 动画只作用于之后加入事务的操作，需在 show/replace 之前设置
        if (enterAnimationId != 0 && exitAnimationId != 0) {
            transaction.setCustomAnimations(enterAnimationId, exitAnimationId)
        }
        if (fragmentInstance.isAdded) {
            transaction.show(fragmentInstance)
        } else {
            if (tag.isEmpty()) {
                transaction.replace(containerId, fragmentInstance)
            } else {
                transaction.replace(containerId, fragmentInstance, tag)
            }
        }

        transaction.commitAllowingStateLoss()
    }

}
