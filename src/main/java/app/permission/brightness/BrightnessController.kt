/*
 * Reads and sets screen brightness for an Activity window and checks whether the app may write
 * system settings. setScreenBrightness first writes 0 to a system setting, then scales the
 * requested level by getMaxBrightness. getMaxBrightness reads a system integer resource once
 * through maxBrightnessLazy and falls back to 255. readBrightnessSetting returns the stored system
 * value, or 0 when the read fails.
 */
package app.permission.brightness

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import app.codec2.decryptString
import app.viewmodel.ViewModelBase
import com.tk.pws.StringDecoder

/**
 * 亮度控制器
 * 负责屏幕亮度的读取、设置和权限管理
 */
class BrightnessController : ViewModelBase() {

    /**
     * Resolved on first access and cached after that, so the system resource is read at most once
     * per controller.
     */
    val maxBrightnessLazy = lazy { readSystemMaxBrightness() }

    fun getScreenBrightness(context: Context): Int =
        readBrightnessSetting(context)

    fun setScreenBrightness(context: Context, brightness: Int) {
        // A non-Activity context returns without any change, because only an Activity has a window
        // to adjust.
        val activity = context as? Activity ?: return
        // Runs before the window update, and Settings.System writes can throw a SecurityException
        // when the app may not write system settings.
        disableAutoBrightness(context)
        val window = activity.window
        val attrs = window.attributes
        // Dividing by 1.0f first forces float division, so with a maximum of 255 a brightness of
        // 128 gives about 0.502.
        attrs.screenBrightness = brightness / 1.0f / getMaxBrightness()
        // Assigning the attributes back is what makes the window apply the new brightness.
        window.attributes = attrs
    }

    fun getMaxBrightness(): Int =
        maxBrightnessLazy.value

    fun disableAutoBrightness(context: Context) {
        Settings.System.putInt(context.contentResolver, decryptString(byteArrayOf(), 238), 0)
    }

    fun openWriteSettings(context: Context, launcher: ActivityResultLauncher<Intent>) {
        val uri = Uri.parse("${decryptString(byteArrayOf(), 88)}${context.packageName}")
        launcher.launch(Intent(StringDecoder.decode(byteArrayOf(), 7), uri))
    }

    /**
     * 从系统资源读取最大亮度
     * @return 最大亮度值，读取失败时为 255
     */
    fun readSystemMaxBrightness(): Int {
        return try {
            val resources = Resources.getSystem()
            // getIdentifier returns 0 when no resource matches the decoded name, type and package,
            // and that case takes the 255 fallback.
            val id = resources.getIdentifier(
                decryptString(byteArrayOf(), 59),
                StringDecoder.decode(byteArrayOf(), 131),
                StringDecoder.decode(byteArrayOf(), 43)
            )
            if (id != 0) {
                resources.getInteger(id)
            } else {
                255
            }
        } catch (_: Exception) {
            // Any exception while looking up or reading the resource also gives 255.
            255
        }
    }

    /**
     * 读取系统亮度
     * @param context 上下文
     * @return 当前亮度，读取失败时为 0
     */
    fun readBrightnessSetting(context: Context): Int {
        return try {
            Settings.System.getInt(context.contentResolver, decryptString(byteArrayOf(), 109))
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed read returns the same 0 as a real stored value of zero.
            0
        }
    }

    /**
     * 检查修改系统设置权限
     * @param context 上下文
     * @return 是否有权限
     */
    fun hasWriteSettingsPermission(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Android 6.0+ 需要检查权限
            Settings.System.canWrite(context)
        } else {
            // 旧版本默认有权限
            true
        }
    }
}
