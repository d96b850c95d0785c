/*
 * Resolves theme attributes to resource ids and turns the brs attribute into a color, using the
 * upb color resource when the theme gives no resource for it.
 */
package app.common.util

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.ginkgo.android.R
import kotlin.jvm.JvmStatic

object ThemeUtils {
    @JvmStatic
    fun resolveThemeResourceId(context: Context, attr: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        return typedValue.resourceId
    }

    @JvmStatic
    fun getThemeColor(context: Context): Int {
        return ContextCompat.getColor(context, getThemeColorResId(context))
    }

    @JvmStatic
    fun getThemeColorResId(context: Context): Int {
        val color = resolveThemeResourceId(context, R.attr.brs)
        // resourceId is 0 when the attribute is unset or holds a literal value rather than a
        // reference, and both cases use the fallback.
        return if (color == 0) {
            R.color.upb
        } else {
            color
        }
    }
}
