package app.navigation2

import android.app.KeyguardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt
import app.codec2.decryptString
import com.tk.pws.StringDecoder
import kotlin.math.roundToInt

/**
 * 系统状态栏 ( StatusBar ) 工具类
 */
object StatusBarUtils {
    val instance: StatusBarUtils get() = this


    /**
     * 设置透明状态栏
     */
    private fun applyTransparentStatusBar(window: Window) {
        when {
            Build.VERSION.SDK_INT >= 21 -> {
                /* 延伸显示区域到全屏 */
                window.statusBarColor = Color.TRANSPARENT
                val vis = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                window.decorView.systemUiVisibility = vis
            }
            Build.VERSION.SDK_INT >= 19 -> {
                window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
        }
    }

    /**
     * 为布局增加上方距离
     *
     * @param view         要操作的目标View
     * @param heightOffset 要增加的高度
     */
    private fun extendViewTop(params: ViewGroup.LayoutParams, view: View, heightOffset: Int) {
        params.height = view.height + heightOffset
        // 重新调整View大小
        view.setPadding(view.paddingLeft, view.paddingTop + heightOffset, view.paddingRight,
                        view.paddingBottom)
        view.layoutParams = params
    }

    private fun allowDisplayCutout(window: Window) {
        if (Build.VERSION.SDK_INT >= 28) { // 如果系统版本大于Android9.0则增加扩展区域到
            // DisplayCutout 所占据的空间

            val params = window.attributes
            //适配刘海屏 全屏显示  android 9.0适配
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = params
        }
    }

    /**
     * 获取系统状态栏的高度
     *
     * @return 状态栏高度
     */
    fun getStatusBarHeight(context: Context): Int {
        /* 获得状态栏高度 */
        try {
            val systemResources = Resources.getSystem()
            val resourceId = systemResources.getIdentifier(decryptString(byteArrayOf(), 163),StringDecoder.decodeString(byteArrayOf(), 211),StringDecoder.decodeString(byteArrayOf(), 189))

            return if (resourceId > 0) {
                // 根据资源ID获取响应的尺寸值

                val defaultResourceValue = context.resources.getDimensionPixelSize(resourceId)
                val resourceValue = systemResources.getDimensionPixelSize(resourceId)
                if (resourceValue < defaultResourceValue) {
                    // 按默认字体大小取得的尺寸计算真实尺寸大小

                    val defaultDensity = context.resources.displayMetrics.density
                    val systemDensity = systemResources.displayMetrics.density
                    (defaultResourceValue * systemDensity / defaultDensity).roundToInt()
                } else 
                    resourceValue
            } else 
                0
        } catch (ignored: Resources.NotFoundException) {
        }

        return 0
    }

    /**
     * 用动态增加高度的方式来兼容透明状态栏
     * 为系统状态栏上填充Padding
     */
    fun addStatusBarPadding(context: Context, view: View): StatusBarUtils {
        val statusBarHeight = getStatusBarHeight(context)
        val params = view.layoutParams
        if (params.height == ViewGroup.LayoutParams.MATCH_PARENT ||  //MATCH_PARENT
            params.height == ViewGroup.LayoutParams.WRAP_CONTENT) //WRAP_CONTENT
        {
            view.post { extendViewTop(params, view, statusBarHeight) }
        } else {
            extendViewTop(params, view, statusBarHeight)
        }
        return StatusBarUtils
    }

    /**
     * 设置状态栏和导航栏颜色
     * Set status bar and navigation bar color in Android L.
     *
     * @param window The window which owns navigation bar.
     * @param color  The expected color of status and navigation bar.
     */
    fun setBarColors(window: Window, @ColorInt color: Int): StatusBarUtils {
        setStatusBarColor(window, color)
        setNavigationBarColor(window, color) // 设置导航栏颜色

        return StatusBarUtils
    }

    /**
     * 设置状态栏颜色
     * Set status bar color in Android L.
     *
     * @param window The window which owns status bar.
     * @param color  The expected color of status bar.
     */
    fun setStatusBarColor(window: Window, @ColorInt color: Int): StatusBarUtils {
        if (Build.VERSION.SDK_INT >= 21) {
            // 如果系统版本高于Android L则改变状态栏颜色
            window.statusBarColor = color
        }
        return StatusBarUtils
    }

    /**
     * Lay out activity content behind the status bar.
     *
     *
     * The status bar stays visible after called this method.
     *
     * @param window The window of activity.
     */
    fun setFullscreen(window: Window): StatusBarUtils {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE // 保持布局稳定
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) // 延伸页面内容到状态栏后面
        allowDisplayCutout(window)

        return StatusBarUtils
    }

    /**
     * 沉浸式状态栏及导航栏
     * 全屏状态, 隐藏状态栏和导航栏
     *
     * @param window The window of activity.
     */
    fun setImmersiveWindow(window: Window): StatusBarUtils {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN // 延伸页面内容到状态栏后面
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION // 延伸页面内容到导航栏后面
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY //黏性  可以从屏幕两边拉出状态栏和导航栏

                or View.SYSTEM_UI_FLAG_FULLSCREEN // 隐藏状态栏
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) // 隐藏导航栏
        allowDisplayCutout(window)

        return StatusBarUtils
    }

    fun isKeyguardLocked(context: Context) : Boolean {
        val keyguardManager = context.getSystemService(decryptString(byteArrayOf(), 169)) as? KeyguardManager
        return keyguardManager?.isKeyguardLocked == true
    }

    /**
     * 设置导航栏颜色
     * Set navigation bar color in Android L.
     *
     * @param window The window of activity.
     * @param color  The expected color of navigation bar.
     */
    fun setNavigationBarColor(window: Window, @ColorInt color: Int): StatusBarUtils {
        if (Build.VERSION.SDK_INT >= 21) {
            window.navigationBarColor = color
        }
        return StatusBarUtils
    }


    /* 设置透明主窗体 */
    fun setTransparentWindow(window: Window): StatusBarUtils {
        applyTransparentStatusBar(window)
        allowDisplayCutout(window)
        return StatusBarUtils
    }
}
