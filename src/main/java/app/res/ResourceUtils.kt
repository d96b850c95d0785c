/*
 * Looks up app resources by id through the shared AppContext, so callers need no Context of their
 * own. Color and drawable lookups go through ResourcesCompat with no theme applied, and getString2
 * just delegates to getString.
 */
package app.res

import android.graphics.drawable.Drawable

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat

import app.context.AppContext

object ResourceUtils {
    /**
     * Unlike getString, the returned text keeps any styling spans from the resource.
     */
    fun getText(@StringRes id: Int): CharSequence {
        return AppContext.getResources().getText(id)
    }

    fun getColor(@ColorRes id: Int): Int {
        return ResourcesCompat.getColor(AppContext.getResources(), id, null)
    }

    fun getDimension(@DimenRes id: Int): Float {
        return AppContext.getResources().getDimension(id)
    }

    fun getString(@StringRes id: Int): String {
        return AppContext.getResources().getString(id)
    }

    fun getString2(@StringRes id: Int): String = getString(id)

    fun getDrawable(@DrawableRes id: Int): Drawable? {
        return ResourcesCompat.getDrawable(AppContext.getResources(), id, null)
    }
}
