/*
 * Resolves drawables and strings through the resources of the context held by AppContextHolder, so
 * callers need no Context of their own.
 */
package app.binding.core.util

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import app.binding.core.context.AppContextHolder

object ResourceHelper {
    val instance: ResourceHelper get() = this


    fun getDrawable(@DrawableRes id: Int): Drawable? {
        // Passing a null theme loads the drawable without applying any theme.
        return ResourcesCompat.getDrawable(getResources(), id, null)
    }

    fun getResources(): Resources {
        return AppContextHolder.get().resources
    }






    fun getString(@StringRes id: Int): String {
        return getResources().getString(id)
    }
}
