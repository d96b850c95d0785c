/*
 * Adjusts a window so content draws behind the status bar and display cutout, sets bar icon
 * contrast, and reports the status bar height in pixels. enableFullscreen and hideSystemUi combine
 * the lower-level calls and return the helper for chaining.
 */
package app.databinding.core

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowInsetsControllerCompat
import app.codec2.decryptString
import com.tk.pws.StringDecoder
import kotlin.math.roundToInt

/**
 * 沉浸式状态栏/导航栏工具
 */
object StatusBarHelper {

    /**
     * 获取状态栏高度（px）
     */
    fun getStatusBarHeight(context: Context): Int {
        var h = 0
        try {
            // The resource name, type and package come from decoded strings. A result of 0 means
            // no such resource and leaves the height at 0.
            val resId = Resources.getSystem().getIdentifier(
                StringDecoder.decode(byteArrayOf(), 35),
                decryptString(byteArrayOf(), 28),
                decryptString(byteArrayOf(), 250)
            )
            if (resId > 0) {
                val caplen = context.resources.getDimensionPixelSize(resId)
                val syslen = Resources.getSystem().getDimensionPixelSize(resId)
                // When the system's value is smaller, the app's value is rescaled by the ratio of
                // system to app density. For example, caplen 96 with system density 2.0 and app
                // density 3.0 gives 64.
                h = if (syslen < caplen) (caplen * Resources.getSystem().displayMetrics.density / context.resources.displayMetrics.density).roundToInt() else syslen
            }
        } catch (ignored: Resources.NotFoundException) {
        }
        // A missing resource is caught, so the result stays 0.
        return h
    }

    /**
     * 设置状态栏透明
     */
    fun setTransparentStatusBar(window: Window) {
        // Lollipop and later clear the bar colour and lay content out under it. KitKat only gets a
        // translucent bar, and older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.TRANSPARENT)
            window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window
                .setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                )
        }
    }

    /**
     * 设置状态栏 & 导航栏图标颜色（暗色 / 亮色）
     */
    fun setLightStatusBarIcons(window: Window, isLight: Boolean) {
        val controller = WindowInsetsControllerCompat(window, window.getDecorView())
        // Passing true asks for dark icons suited to light backgrounds on both bars.
        controller.setAppearanceLightStatusBars(isLight)
        controller.setAppearanceLightNavigationBars(isLight)
    }

    /**
     * 全面屏刘海适配
     */
    fun setCutoutMode(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.getAttributes()
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.setAttributes(lp)
        }
    }

    /**
     * 沉浸式 + 全屏快捷调用
     */
    fun enableFullscreen(window: Window): StatusBarHelper {
        setTransparentStatusBar(window)
        setCutoutMode(window)
        return this
    }

    /**
     * 内容布局延伸到状态栏下
     */
    fun hideSystemUi(window: Window): StatusBarHelper {
        // These layout flags are set without a version check, and the bar colour is left as it is.
        window.getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        )
        setCutoutMode(window)
        return this
    }
}
