/*
 * Data binding adapters that map XML attributes onto view state: visibility, selection and
 * activation, text colors, backgrounds, RecyclerView setup and Glide image loading. Both image
 * loaders get a request builder from ImageLoader, log and give up if that fails, then choose a
 * crop or corner transformation and load into the ImageView. Attributes left out of a
 * multi-attribute adapter arrive with the type's default value (false, 0 or null), not with the
 * Kotlin default arguments declared here.
 */
package app.ui.binding.adapters

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.mobile.core.ui.glide.ImageLoader
import app.logging2.AppLogger
import app.helpers.ThemeUtils
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.tk.pws.StringCipher

@BindingAdapter("isSelected")
fun setSelectedState(view: View, selected: Boolean) {
    view.isSelected = selected
}

/**
 * Acts only when the visibility actually changes. The transition must begin before the change so
 * the parent animates the new layout, and a view without a ViewGroup parent switches instantly.
 */
@BindingAdapter("isAnimGone")
fun setAnimatedGone(view: View, isGone: Boolean) {
    val newVis = if (isGone) View.GONE else View.VISIBLE
    if (view.visibility != newVis) {
        val parent = view.parent as? ViewGroup

        parent?.let {
            TransitionManager.beginDelayedTransition(it)
        }
        view.visibility = newVis
    }
}

@BindingAdapter("isGone")
fun setGone(view: View, isGone: Boolean) {
    view.visibility = if (isGone) View.GONE else View.VISIBLE
}

@BindingAdapter("isDataTextColor")
fun setDataTextColor(view: TextView, isAccent: Boolean) {
    if (isAccent) {
        view.setTextColor(ThemeUtils.getAccentColor(view.context))
    } else {
        view.setTextColor(ThemeUtils.getThemeColor(view.context))
    }
}

/**
 * The mapping is reversed from setDataTextColor: true gives the theme color, and false gives a
 * fixed color parsed from a decoded string. Color.parseColor throws if that string is not a valid
 * color.
 */
@BindingAdapter("isDataHintColor")
fun setDataHintColor(view: TextView, isAccent: Boolean) {
    if (isAccent) {
        view.setTextColor(ThemeUtils.getThemeColor(view.context))
    } else {
        view.setTextColor(Color.parseColor(StringCipher.decryptString(byteArrayOf(), 193)))
    }
}

@BindingAdapter(
    value = ["bindVerticalLayout", "stackFromEnd"],
    requireAll = false
)
/**
 * A null adapter leaves the RecyclerView untouched. Otherwise every call installs a new vertical
 * LinearLayoutManager and a new item animator before attaching the adapter.
 */
fun bindVerticalLayout(view: RecyclerView, adapter: RecyclerView.Adapter<*>?, stackFromEnd: Boolean = false) {
    if (adapter == null) return
    val ctx = view.context
    view.layoutManager = LinearLayoutManager(ctx).also {
        it.stackFromEnd = stackFromEnd
        it.orientation = RecyclerView.VERTICAL
    }
    view.itemAnimator = DefaultItemAnimator()
    view.adapter = adapter
    view.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
}

@BindingAdapter(
    value = ["enable", "enableBackground", "disEnableBackground"],
    requireAll = false
)
/**
 * A resource attribute that is left out arrives as 0, and setBackgroundResource(0) removes the
 * background.
 */
fun setEnabledBackground(view: View, enable: Boolean, @DrawableRes enableBackground: Int = 0, @DrawableRes disEnableBackground: Int = 0) {
    if (enable)
        view.setBackgroundResource(enableBackground)
    else
        view.setBackgroundResource(disEnableBackground)
}

@BindingAdapter("isActive")
fun bindActivated(view: View, active: Boolean) {
    view.isActivated = active
}

@BindingAdapter(
    value = [
        "imageFromUrl",
        "circleCrop",
        "placeHolder"
    ], requireAll = false
)
/**
 * A null or empty url shows the placeholder directly, which clears the image when no placeholder
 * is given. The placeholder also serves as the error drawable, and a null circleCrop falls back to
 * center crop.
 */
fun loadImageFromUrl(
    view: ImageView,
    url: String?,
    circleCrop: Boolean? = false,
    placeHolder: Drawable?
) {
    if (url.isNullOrEmpty()) {
        view.setImageDrawable(placeHolder)
        return
    }
    val glide = try {
        ImageLoader.get(view)
    } catch (e: Throwable) {
        // If no loader can be obtained, the failure is logged and the view keeps its current
        // image.
        AppLogger.fatal(StringCipher.decryptString(byteArrayOf(), 189) + e.message)
        return
    }
    var builder = glide.load(url)
    if (placeHolder != null) {
        builder = builder.placeholder(placeHolder).error(placeHolder)
    }
    (if (circleCrop == true) builder.circleCrop() else builder.centerCrop()).into(view)
}

/**
 * Data binding picks between these two android:src adapters by the type of the bound expression.
 */
@BindingAdapter("android:src")
fun setSrcBitmap(view: ImageView, bmp: Bitmap) {
    view.setImageBitmap(bmp)
}

@BindingAdapter("android:src")
fun setSrcResource(view: ImageView, res: Int) {
    view.setImageResource(res)
}

@BindingAdapter(
    value = [
        "url",
        "circle",
        "corners",
        "leftTopCorners",
        "leftBottomCorners",
        "rightBottomCorners",
        "rightTopCorners",
        "defResId",
        "errResId",
        "thumbnail",
    ], requireAll = false
)
fun loadRoundedImage(
    view: ImageView,
    url: String?,
    circle: Boolean = false,
    corners: Int = 0,
    leftTopCorners: Int = 0,
    leftBottomCorners: Int = 0,
    rightBottomCorners: Int = 0,
    rightTopCorners: Int = 0,
    @DrawableRes defResId: Int = 0,
    @DrawableRes errResId: Int = defResId,
    thumbnail: Float = 1.0f,
) {
    val context = view.context
    // No load is started for a view whose Activity is already destroyed.
    if (context is Activity && context.isDestroyed) return
    // Used only when neither a circle nor any corner radius is requested
    val scaleTransform: BitmapTransformation = when(view.scaleType) {
            ImageView.ScaleType.FIT_CENTER -> FitCenter()
            ImageView.ScaleType.CENTER_INSIDE -> CenterInside()
        else -> CenterCrop()
    }
    val requests = try {
        ImageLoader.get(view)
    } catch (e: Throwable) {
        AppLogger.fatal(StringCipher.decryptString(byteArrayOf(), 41) + e.message)
        return
    }
    val builder = requests.load(url)
    // The first matching case wins, so circle overrides every corner value and a uniform corners
    // value overrides the per-corner ones. For example, circle=false, corners=12 and
    // leftTopCorners=8 give only RoundedCorners(12). Uniform corners reach Glide as pixels, while
    // per-corner values are treated as dp and converted by RoundedCornerTransform. Only the last
    // case applies the scale-type transformation.
    val transforms = when {
        circle -> arrayOf(CircleCrop())
        corners > 0 -> arrayOf(RoundedCorners(corners))
        leftTopCorners > 0 || leftBottomCorners > 0 || rightTopCorners > 0 || rightBottomCorners > 0 -> arrayOf(
            RoundedCornerTransform(
                view.context,
                leftTopCorners.toFloat(),
                leftBottomCorners.toFloat(),
                rightTopCorners.toFloat(),
                rightBottomCorners.toFloat()
            ))
        else -> arrayOf(scaleTransform)
    }
    // errResId falls back to defResId only for Kotlin callers; from a binding that omits errResId
    // it arrives as 0.
    builder.transform(*transforms)
        .placeholder(defResId)
        .error(errResId)
        .into(view)
}
