/*
 * Scales a TextView's text by a shared factor published as LiveData by TextSizeManager. The
 * constructor captures a base size and builds an observer that sets the view to base times the
 * latest scale. attach subscribes bound to a lifecycle when the context is or directly wraps a
 * FragmentActivity, and forever otherwise, in which case detach has to be called to unsubscribe.
 */
package app.ui.textsize

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.core.common.text.TextSizeManager
import com.tk.pws.StringDecoder

class AutoTextSizer(
    val textView: TextView,
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) {
    private val observer: Observer<Float>
    private var unit: Int
    private var baseTextSize = 1f
    private var scale = 1f

    init {
        // Read android:textSize from XML (fallback to current paint)
        val a = context.obtainStyledAttributes(
            attrs, intArrayOf(android.R.attr.textSize), defStyle, 0
        )
        // getDimension converts the attribute to pixels, which is why the unit starts as pixels;
        // an absent attribute yields 0.
        baseTextSize = a.getDimension(0, 0f)
        unit = TypedValue.COMPLEX_UNIT_PX
        a.recycle()
        if (baseTextSize < 1f) {
            baseTextSize = this.textView.getTextSize()
        }
        // Saving f lets later applyTextSize calls keep the current scale; a base of 16 with scale
        // 1.25 gives 20 in the stored unit.
        observer = Observer<Float> { f -> scale = f; this.textView.setTextSize(unit, baseTextSize * f) }
    }

    fun setTextSizeSp(sp: Float) {
        applyTextSize(TypedValue.COMPLEX_UNIT_SP, sp)
    }

    /**
     * Replaces the base size and unit while keeping the last received scale.
     */
    fun applyTextSize(unit: Int, value: Float) {
        baseTextSize = value
        this.unit = unit
        this.textView.setTextSize(unit, value * scale)
    }

    fun attach() {
        val ctx = textView.getContext()
        val lco = findLifecycleOwner(ctx)
        if (lco != null) {
            TextSizeManager.getInstance().getScaleLiveData()
                .observe(lco, observer)
        } else {
            // Fallback: observe forever and remember to remove on detach
            TextSizeManager.getInstance().getScaleLiveData()
                .observeForever(observer)
        }
    }

    fun detach() {
        TextSizeManager.getInstance().getScaleLiveData().removeObserver(observer)
    }



    /**
     * Looks through only one ContextWrapper layer.
     */
    private fun findLifecycleOwner(ctx: Context): LifecycleOwner? {
        if (ctx is FragmentActivity) return ctx
        if (ctx is ContextWrapper) {
            val base = ctx.baseContext
            if (base is FragmentActivity) return base
        }
        return null
    }

    companion object {

        @JvmField
        val TAG = StringDecoder.decrypt(byteArrayOf(79, -102, 0, -75, 14, -14, 3, 84, -37, -85, 98, -29, -73, 61, 38, 34, 102), 83)

    }

}
