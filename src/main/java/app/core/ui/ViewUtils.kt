/*
 * Offers Java-callable static helpers that set a view's background colour or an ImageView's
 * drawable.
 */
package app.core.ui

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat

object ViewUtils {
    /** [color] is a colour value. */
    @JvmStatic fun setBackgroundColor(view: View, color: Int) = view.setBackgroundColor(color)

    /** [colorRes] is a colour resource. */
    @JvmStatic fun applyBackgroundColor(view: View, colorRes: Int) = view.setBackgroundColor(ContextCompat.getColor(view.context, colorRes))

    object BaseFragment {
        object ImageLoader {
            /**
             * The nested objects only give load the path ViewUtils.BaseFragment.ImageLoader; they
             * hold no state.
             */
            @JvmStatic fun load(view: ImageView, res: Int) = view.setImageResource(res)
        }
    }
}
