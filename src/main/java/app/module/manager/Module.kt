/*
 * Defines the base for pluggable modules: a subclass must supply an ActionItem through
 * createModule, which getModule builds once and then reuses, and may override the icons, priority,
 * enablement, the applicability check and the three fragment factories. Each instance owns its own
 * Host, and both showMessage and showText post to that Host's single status LiveData for a screen
 * to observe.
 */
package app.module.manager

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.core.model.BiCallback
import app.core.model.TriConsumer
import app.db.battery.ActionItem
import app.db.battery.AppContextHolder
import app.ui.list.ListFragment
import app.ui.overlay.fragment.OverlayFragment
import app.ui.promo.card.PromoCardFragment
import com.ginkgo.android.R

abstract class Module {

    /**
     * 是否启用
     * 决定模块是否参与综合方案展示
     */
    open fun accepts(param: Any? = null): Boolean = true

    /**
     * 创建模块配置, 结果由 getModule 缓存
     * @return ActionItem
     */
    abstract fun createModule(): ActionItem

    /**
     * 显示的图标
     * @return Int
     */
    @DrawableRes
    open fun getIconResId(): Int = R.drawable.kid // 默认图标

    @DrawableRes
    open fun getSelectedIconResId(): Int = R.drawable.q3m

    /**
     * 可选扩展, 默认没有
     * @return AppContextHolder?
     */
    open fun getExtension(): AppContextHolder? = null

    /**
     * 模块优先级
     * 优先级高的模块排在前面
     * @return Int
     */
    open fun getPriority(): Int = 0

    /**
     * 模块是否可用
     * 默认返回 false
     * 其他需要动态可用的模块, 可以在此方法中返回不同的状态
     * @return Boolean
     */
    open suspend fun checkApplicable(param: Any? = null): Boolean = false

    /**
     * 返回对应的Fragment, 子类可重写
     * @return Fragment
     */
    open fun fragmentForFilter(callback: TriConsumer<Fragment, Boolean, Boolean>): Fragment {
        // Each default factory hands the caller's callback straight to the fragment it builds, so
        // replies come through that callback.
        return PromoCardFragment.newInstance(callback)
    }

    /**
     * 返回对应的Fragment, 子类可重写
     * @return Fragment
     */
    open fun fragmentForCondition(callback: BiCallback<Fragment, Boolean>): Fragment {
        return ListFragment.newInstance(callback)
    }

    /**
     * 返回对应的Fragment, 子类可重写
     * @return Fragment
     */
    open fun fragmentForMatcher(callback: BiCallback<Fragment, Boolean>): Fragment {
        return OverlayFragment.createFragment(callback)
    }

    /**
     * Stays null until the first getModule call and is never reset, so later changes inside a
     * subclass do not reach the stored ActionItem.
     */
    private var cachedModule: ActionItem? = null

    fun getModule(): ActionItem {
        // If createModule throws, nothing is stored and the next call tries again.
        if (cachedModule == null) {
            cachedModule = createModule()
        }
        return cachedModule!!
    }

    /** 模块宿主: 检查与执行步骤时给界面的提示, 界面观察 status */
    class Host {
        val status = MutableLiveData<CharSequence>()
        /**
         * postValue hands the value to the main thread, so this may be called from background
         * work, but several posts before the main thread runs deliver only the last one.
         */
        fun showStatus(text: CharSequence) = status.postValue(text)
    }

    private val host = Host()

    fun getHost(): Host = host

    /** 检查结果的提示 */
    fun showMessage(message: CharSequence) = host.showStatus(message)

    /** 执行步骤时的提示 */
    fun showText(text: CharSequence) = host.showStatus(text)
}
