/*
 * Sets up AutoSize screen adaptation. init first installs a listener that runs before each
 * Activity is adapted, then excludes Activities from adaptation by class name. The listener
 * refreshes the screen width and height from the Activity and picks a 640x360 dp design size in
 * landscape or 360x640 dp otherwise. Class names are resolved by reflection, and any name that
 * fails to load is dropped rather than stopping the rest.
 */
package app.binding.mapper2

import android.app.Activity
import android.content.res.Configuration
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import me.jessyan.autosize.utils.ScreenUtils

/**
 * 适配配置器，管理AutoSize屏幕适配相关设置
 *
 * 设计思想：
 * 1. 统一管理屏幕适配的初始化工作
 * 2. 支持配置取消适配的Activity列表
 * 3. 提供屏幕适配监听器实现，处理横竖屏切换后的适配值更新
 */
object AdaptConfigurator {

    /**
     * 初始化屏幕适配配置
     * 初始化流程：
     * 1. 注册屏幕适配监听器
     * 2. 加载并设置需要取消适配的Activity
     */
    fun init() {
        registerAdaptListener()
        cancelAdaptOfActivities()
    }

    /**
     * 取消指定Activity的屏幕适配
     * 从配置列表中动态加载Activity类并取消其适配
     */
    private fun cancelAdaptOfActivities() {
        // Null entries stand for names that failed to load; let skips them, so only resolved
        // classes reach addCancelAdaptOfActivity.
        for (activityClass in loadCancelAdaptClasses()) {
            activityClass?.let {
                AutoSizeConfig.getInstance().externalAdaptManager.addCancelAdaptOfActivity(it)
            }
        }
    }

    /**
     * 注册屏幕适配监听器
     * 用于在Activity切换时处理屏幕宽高的动态调整
     */
    private fun registerAdaptListener() {
        AutoSizeConfig.getInstance().setOnAdaptListener(ScreenAdaptListener())
    }

    /**
     * 获取需要取消屏幕适配的Activity类名列表（完整包名+类名），当前为空
     *
     * @return 需要取消适配的Activity类名列表
     */
    private fun getCancelAdaptClassNames(): List<String> = listOf()

    /**
     * 加载取消适配的Activity类
     * 通过反射将类名字符串转换为Class对象，加载失败时为null
     *
     * @return 需要取消适配的Activity类列表
     */
    private fun loadCancelAdaptClasses(): List<Class<*>?> {
        // Any Exception from Class.forName, such as an unknown name, maps that entry to null, so
        // one bad name never aborts the others.
        return getCancelAdaptClassNames().map { className ->
            try {
                Class.forName(className)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * 屏幕适配监听器实现
     * 在Activity切换时自动调整设计尺寸
     *
     * 设计思想：
     * 1. 在切换横竖屏时更新屏幕宽高
     * 2. 根据屏幕方向动态调整设计尺寸
     * 3. 横屏：640x360dp
     * 4. 竖屏：360x640dp
     */
    class ScreenAdaptListener : onAdaptListener {
        override fun onAdaptBefore(target: Any?, activity: Activity) {
            // 在切换横竖屏时更新屏幕宽高
            AutoSizeConfig.getInstance().setScreenWidth(ScreenUtils.getScreenSize(activity)[0])
            // The size is read from the Activity on each adaptation, so after a rotation width and
            // height swap, for example from 1080x1920 to 1920x1080.
            AutoSizeConfig.getInstance().setScreenHeight(ScreenUtils.getScreenSize(activity)[1])

            // 根据屏幕方向设置设计尺寸
            if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Only ORIENTATION_LANDSCAPE takes this branch; portrait, square or undefined
                // orientations all fall through to the 360x640 portrait design.
                AutoSizeConfig.getInstance().setDesignWidthInDp(640).setDesignHeightInDp(360)
            } else {
                AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(640)
            }
        }

        /**
         * Nothing runs after adaptation; all adjustment happens in onAdaptBefore.
         */
        override fun onAdaptAfter(target: Any?, activity: Activity) {

        }
    }
}
