/*
 * Sets how an activity Window is drawn against the status bar, navigation bar and display cutout,
 * with API-level checks so older releases skip settings they lack. The layout methods write the
 * decor view's systemUiVisibility flags and then call enableCutoutMode, while the color methods
 * set bar colors only on Lollipop and newer. Because systemUiVisibility is assigned rather than
 * combined, whichever layout method runs last decides the flags. getStatusBarHeight looks up a
 * dimension by name and reconciles the system value with the app value.
 */
package app.common.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.codec2.decryptString
import com.tk.pws.StringDecoder
import kotlin.math.roundToInt

/**
 * 窗口工具类
 *
 *
 */
@SuppressLint("ObsoleteSdkInt")
object WindowUtils {
    /**
     * 全面屏且刘海屏适配：启用刘海屏适配（全屏）
     *
     * @param window [Window]
     */
    private fun enableCutoutMode(window: Window) {
        // Below API 28 this does nothing, so cutout handling is applied only on Pie and newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            /*
            SHORT_EDGES：允许窗口延伸至短边的刘海区域
             */
            lp.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // Assigning attributes back makes the window apply the changed cutout mode.
            window.attributes = lp
        }
    }

    /**
     * 设置透明状态栏：窗口背景作为状态栏背景色
     *
     * @param window [Window]
     */
    @SuppressLint("ObsoleteSdkInt")
    private fun setTransparentStatusBar(window: Window) {
        // API 21 and newer get a fully transparent bar with content laid out beneath it, API 19
        // and 20 only get the system translucent tint, and older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 5.0 及以上：透明状态栏
            window.statusBarColor = Color.TRANSPARENT
            // 5.0 及以上：将状态栏设为可扩展，与状态栏重叠，背景重叠处透明
            val option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.decorView.systemUiVisibility = option
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 4.4 及以上：半透明状态栏
            window.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
        }
    }

    /**
     * 设置导航栏颜色
     *
     * @param window [Window]
     * @param color  颜色
     */
    @SuppressLint("ObsoleteSdkInt")
    fun setNavigationBarColor(window: Window, color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.navigationBarColor = color
        }
    }

    /**
     * 获取状态栏高度
     * <br />
     * 注意：不是所有手机都能获取到，部分手机获取的结果为 0
     *
     * @param context [Context]
     * @return Int
     */
    @Suppress("DiscouragedApi")
    fun getStatusBarHeight(context: Context): Int {
        // Stays 0 when no identifier is found or the lookup throws, so callers should treat 0 as
        // an unknown height.
        var result = 0
        try {
            val resourceId =
                Resources.getSystem().getIdentifier(StringDecoder.decode(byteArrayOf(), 53),
                    decryptString(byteArrayOf(), 24), StringDecoder.decode(byteArrayOf(), 227))
            // getIdentifier returns 0 when the name, type and package match no resource.
            if (resourceId > 0) {
                // The same id is read twice, once through the app's Resources with the app's
                // display metrics and once through the system Resources.
                val appHeight = context.resources.getDimensionPixelSize(resourceId)
                var statusBarHeight =
                    Resources.getSystem().getDimensionPixelSize(resourceId)
                // 系统高度小于应用资源高度时，按两者的屏幕密度换算
                if (statusBarHeight < appHeight) {
                    // Rescales the app value by system density over app density; for example
                    // appHeight 80 with system density 2.0 and app density 2.5 gives 80 × 2.0 /
                    // 2.5 = 64, which replaces a system value of 60.
                    statusBarHeight = (appHeight * Resources.getSystem().displayMetrics.density
                            / context.resources.displayMetrics.density).roundToInt()
                }
                result = statusBarHeight
            }
        } catch (ignored: Resources.NotFoundException) {
        }
        return result
    }

    /**
     * 设置状态栏颜色
     *
     * @param window [Window]
     * @param color  颜色
     */
    @SuppressLint("ObsoleteSdkInt")
    fun setStatusBarColor(window: Window, color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = color
        }
    }

    /**
     * 设置全屏显示布局
     * ## 设置后的效果：
     *
     *
     * 窗口延伸至状态栏和导航栏下方，状态栏和导航栏正常显示（不会隐藏）
     *
     * @param window [Window]
     */
    fun setFullscreenLayout(window: Window) {
        val uiOptions =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // These are layout flags only: content extends under both bars while the bars stay
        // visible.
        window.decorView.systemUiVisibility = uiOptions
        enableCutoutMode(window)
    }

    /**
     * 设置沉浸模式：全屏显示，隐藏状态栏和导航栏
     * ## 设置后的效果：
     *
     *
     * 窗口全屏显示，状态栏和导航栏默认隐藏（粘性沉浸模式）
     *
     * @param window [Window]
     */
    fun setImmersiveMode(window: Window) {
        // IMMERSIVE_STICKY lets a swipe show the bars for a while; they then hide again without
        // these flags being cleared.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN)
        enableCutoutMode(window)
    }

    /**
     * 设置系统栏颜色
     *
     * @param window [Window]
     * @param color  颜色
     */
    fun setSystemBarsColor(window: Window, color: Int) {
        // Each setter checks the API level itself, so before Lollipop neither color changes.
        setStatusBarColor(window, color)
        setNavigationBarColor(window, color)
    }

    /**
     * 设置“完全”透明的系统栏，颜色为透明色
     *
     * @param window [Window]
     */
    fun setTransparentSystemBars(window: Window) {
        // Only the status bar is made transparent here, and the navigation bar color is left as it
        // was.
        setTransparentStatusBar(window)
        enableCutoutMode(window)
    }
}
