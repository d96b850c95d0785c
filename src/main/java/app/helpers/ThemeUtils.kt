/*
 * Resolves colors by looking up a theme attribute's resource id and loading that color when the
 * theme supplies one, or else parsing a built-in color string. getThemeAttrResourceId is the
 * shared lookup, and a result of 0 selects the fallback.
 */
package app.helpers

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import androidx.core.content.ContextCompat
import app.codec2.decryptString
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

object ThemeUtils {
    @JvmStatic
    fun getThemeColorRes(context: Context): Int {
        val colorRes = getThemeAttrResourceId(context, R.attr.brs)
        // Returns a resource id, not a color value, and falls back to R.color.jii when the theme
        // gives no resource.
        return if (colorRes == 0) R.color.jii else colorRes
    }

    @JvmStatic
    fun getThemeColor(context: Context): Int =
            if (getThemeAttrResourceId(context, R.attr.brs) != 0)
                ContextCompat.getColor(context, getThemeAttrResourceId(context, R.attr.brs))
            else
                Color.parseColor(decryptString(byteArrayOf(), 58))

    @JvmStatic
    fun getBackgroundColor(context: Context): Int =
            if (getThemeAttrResourceId(context, R.attr.h31) != 0)
                ContextCompat.getColor(context, getThemeAttrResourceId(context, R.attr.h31))
            else
                Color.parseColor(StringDecoder.decode(byteArrayOf(), 186))

    /**
     * Reads the same attribute as getThemeColor; only the fallback string differs.
     */
    @JvmStatic
    fun getAccentColor(context: Context): Int =
            if (getThemeAttrResourceId(context, R.attr.brs) != 0)
                ContextCompat.getColor(context, getThemeAttrResourceId(context, R.attr.brs))
            else
                Color.parseColor(decryptString(byteArrayOf(), 47))

    @JvmStatic
    fun getThemeAttrResourceId(context: Context, attrId: Int): Int {
        val typedValue = TypedValue()
        // With resolveRefs true, references are followed. A missing attribute or a literal value
        // leaves resourceId at 0.
        context.theme.resolveAttribute(attrId, typedValue, true)
        return typedValue.resourceId
    }
}
