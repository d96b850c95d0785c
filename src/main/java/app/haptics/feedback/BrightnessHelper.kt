/*
 * Reads and writes a float system setting through keys decoded at call time, and marks a manual
 * change in memory whenever setBrightness writes. canWriteSettings gates that write, and
 * createWriteSettingsIntent builds an intent whose data URI ends with this app's package name.
 */
package app.haptics.feedback

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.TypedValue
import android.widget.TextView
import app.codec2.decryptString
import com.tk.pws.StringDecoder

object BrightnessHelper {

    private const val BASE_TEXT_SIZE = 17f
    /**
     * Held only in memory, so it resets to false when the process restarts.
     */
    private var manualOverride = false

    fun getBrightness(context: Context): Float =
        Settings.System.getFloat(context.contentResolver, StringDecoder.decode(byteArrayOf(), 60))

    fun setBrightness(context: Context, brightness: Float) {
        manualOverride = true
        Settings.System.putFloat(context.contentResolver, StringDecoder.decode(byteArrayOf(), 113), brightness)
    }

    fun setManualOverride(value: Boolean) {
        manualOverride = value
    }

    fun isManualOverride(): Boolean = manualOverride

    fun applyTextSize(textView: TextView, brightness: Float) {
        // Size in dp is brightness times 17; for example, 0.5 gives 8.5dp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, brightness * BASE_TEXT_SIZE)
    }

    fun canWriteSettings(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            /**
             * Below API 23 this returns false without checking.
             */
            Settings.System.canWrite(context)
        else false

    fun createWriteSettingsIntent(context: Context): Intent =
        Intent(decryptString(byteArrayOf(), 88)).apply {
            data = Uri.parse(decryptString(byteArrayOf(), 149) + context.packageName)
        }
}
