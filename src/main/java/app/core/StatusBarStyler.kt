/*
 * Makes a window draw edge to edge behind a transparent status bar and, on Android 9 and later,
 * lets content extend into the display cutout. applyTo runs the status bar step and then the
 * cutout step on the same window, then returns the object itself so calls can be chained.
 */
package app.core

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * <pre>
 * 状态栏样式应用器
 */
object StatusBarStyler {

    /**
     * 将状态栏透明样式应用到窗口
     *
     * @param window 窗口
     */
    fun applyTo(window: Window): StatusBarStyler {
        setTransparentStatusBar(window)
        setDisplayCutoutMode(window)
        return this
    }

    /**
     * 设置沉浸式状态栏
     *
     * @param window 窗口
     */
    private fun setTransparentStatusBar(window: Window) {
        // On API 21 and later the bar is made fully transparent and the layout flags let content
        // sit under it, with stable insets so the layout does not shift when system bars change.
        // On API 19–20 only the translucent flag exists, and below 19 the window is left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Android 5.0及以上，使用setStatusBarColor方法设置状态栏颜色为透明
            window.statusBarColor = Color.TRANSPARENT
            // 让布局延伸到状态栏下方并保持布局稳定
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 4.4以上：使用setFlags方法设置半透明状态栏
            window.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
        }
    }

    /**
     * 设置沉浸式刘海屏
     *
     * @param window 窗口
     */
    private fun setDisplayCutoutMode(window: Window) {
        if (Build.VERSION.SDK_INT >= 28) { // Build.VERSION_CODES.P
            // Android 9.0 以上, 设置 shortEdges
            val lp = window.attributes
            // Short-edges mode lets content extend into a cutout on the short edges of the screen;
            // reassigning window.attributes afterwards is what makes the window apply the new
            // mode.
            lp.layoutInDisplayCutoutMode = // 允许内容扩展到刘海区域
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
    }
}
