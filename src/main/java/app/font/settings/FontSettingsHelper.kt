/*
 * Wraps the Android calls behind font changes: sending a normalized level to FragmentFactory,
 * writing the device font scale, and building or checking the write-settings and overlay
 * permission screens.
 */
package app.font.settings

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.provider.ClassLoaderHelper
import app.binding.feature.fragment.FragmentFactory

/**
 * 字体设置助手
 * 处理字体大小设置的逻辑方法
 */
object FontSettingsHelper {
    
    /**
     * 设置字体大小级别
     * @param level 字体大小级别
     *
     */
    fun setFontLevel(level: Int) {
        // The level is normalized first, so 9 becomes 1; the whole call is skipped when
        // getOrCreate returns null.
        ClassLoaderHelper.getOrCreate(FragmentFactory::class.java)?.setFontLevel(FontLevel.fromLevel(level))
    }

    /**
     * 创建写入设置权限的Intent
     * @param context 上下文
     * @return Intent
     *
     */
    fun writeSettingsIntent(context: Context): Intent {
        return Intent(
                Settings.ACTION_MANAGE_WRITE_SETTINGS,
                Uri.parse("package:" + context.packageName)
        )
    }

    fun setSystemFontScale(context: Context, scale: Float) {
        // Changes the font scale for the whole device, not just this app; Android throws
        // SecurityException without write-settings permission, and the Float is written with no
        // range check.
        Settings.System.putFloat(
            context.contentResolver,
            Settings.System.FONT_SCALE,
            scale
        )
    }

    /**
     * The lint suppression covers the overlay-permission action and canDrawOverlays, which exist
     * from API 23.
     */
    @SuppressLint("NewApi")
    fun overlayPermissionIntent(context: Context): Intent {
        return Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:${context.packageName}")
        )
    }

    @SuppressLint("NewApi")
    fun hasOverlayPermission(context: Context): Boolean {
        return Settings.canDrawOverlays(context)
    }

    fun hasWriteSettingsPermission(context: Context): Boolean {
        return Settings.System.canWrite(context)
    }
}
