/*
 * Supplies pixel sizes for layouts: dp values and dimension resources converted through the
 * application context, the display's width and height, dialog layout params and column widths.
 * Most sizes are read once and cached in fields where 0 means not yet loaded. Each getter fills
 * its field on the first call, and each setter overrides it. Setting 0 makes the next read load
 * the value again.
 */
package app.ui.base6

import android.content.Context
import android.content.res.Resources
import app.codec2.decryptString
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import kotlin.math.roundToInt
import toolkit.display.util.DimensionUtil

/** 大部分尺寸值在首次使用时获取并缓存 */
object AppDimens {
    val instance: AppDimens get() = this
    /**
     * The context comes from AppHolder. gridGap reads it while the object initializes, so
     * AppHolder.setDelegate must have run before AppDimens is first touched.
     */
    private val contextLazy = lazy { AppHolder.getApplication() }
    private val context: Context by contextLazy

    /** 网格的间距 */
    val gridGap: Int = DimensionUtil.dpToPx(context, 48)

    /**
     * 计算元素的宽度
     * @param count 元素的数量
     * @param gap 元素的间隔
     */
    fun calcSpanWidth(count: Int, gap: Int, paddingLeft: Int, paddingRight: Int): Int {
        // Uses getScreenWidth, so a width given to setScreenWidth changes the result.
        return computeSpan(getScreenWidth(), count, gap, paddingLeft, paddingRight)
    }

    private var span24: Int = 0
    fun getSpan24(): Int {
        if (span24 == 0) {
            span24 = DimensionUtil.dpToPx(context, 24) }
        return span24
    }
    fun setSpan24(span24: Int) {
        this.span24 = span24
    }

    private var span1: Int = 0
    fun getSpan1(): Int {
        if (span1 == 0) {
            span1 = DimensionUtil.dpToPx(context, 1) }
        return span1
    }
    fun setSpan1(span1: Int) {
        this.span1 = span1
    }

    private var ib9Offset: Int = 0
    fun getIb9Offset(): Int {
        if (ib9Offset == 0) {
            ib9Offset = context.resources.getDimensionPixelOffset(R.dimen.ib9) }
        return ib9Offset
    }
    fun setIb9Offset(ib9Offset: Int) {
        this.ib9Offset = ib9Offset
    }

    private var jl9Offset: Int = 0
    fun getJl9Offset(): Int {
        if (jl9Offset == 0) {
            jl9Offset = context.resources.getDimensionPixelOffset(R.dimen.jl9) }
        return jl9Offset
    }
    fun setJl9Offset(jl9Offset: Int) {
        this.jl9Offset = jl9Offset
    }

    /** The route pages' margin on each edge: the menu page's 24 dp (nothing shows another inset). */
    val pageInset: Int get() = getSpan24()

    fun getStatusBarHeight(): Int {
        val resources = Resources.getSystem()
        // Looks up a system resource identifier from three decoded strings. 0 means no such
        // resource exists, and then the height is 0.
        val ident = resources.getIdentifier(StringDecoder.decode(byteArrayOf(), 169),
            decryptString(byteArrayOf(), 85),
            decryptString(byteArrayOf(), 136))
        return if (ident != 0) resources.getDimensionPixelSize(ident) else 0
    }

    /**
     * Shares its field with getScreenWidth and setScreenWidth. Once cached, it keeps the first
     * width read, for example across a rotation, until it is set again.
     */
    var screenWidth: Int = 0
        @JvmName("screenWidthPx") get() { if (field == 0) field = context.resources.displayMetrics.widthPixels; return field }
        @JvmName("screenWidthSet") private set
    /** The dialogs' size: the screen's width, their content's height. */
    fun dialogWidth(): Int = android.view.ViewGroup.LayoutParams.MATCH_PARENT

    fun dialogHeight(): Int = android.view.ViewGroup.LayoutParams.WRAP_CONTENT

    fun getScreenWidth(): Int {
        if (screenWidth == 0) {
            screenWidth = context.resources.displayMetrics.widthPixels }
        return screenWidth
    }
    fun setScreenWidth(screenWidth: Int) {
        this.screenWidth = screenWidth
    }

    private var screenHeight: Int = 0
    fun getScreenHeight(): Int {
        if (screenHeight == 0) {
            screenHeight = context.resources.displayMetrics.heightPixels }
        return screenHeight
    }
    fun setScreenHeight(screenHeight: Int) {
        this.screenHeight = screenHeight
    }

    /** 根据总宽度、元素间距、内边距获取元素的宽度 */
    fun computeSpan(totalWidth: Int, columnCount: Int, columnSpace: Int, paddingLeft: Int, paddingRight: Int): Int {
        // Example: totalWidth 1080, 3 columns, space 48 and padding 24 and 24 give gapTotal 96 and
        // paddingTotal 48, so (1080 - 96 - 48) / 3 = 312. A columnCount of 0 divides by zero.
        val gapTotal = (columnCount - 1) * columnSpace
        val paddingTotal = paddingLeft + paddingRight
        return ((totalWidth - gapTotal - paddingTotal).toFloat() / columnCount).roundToInt()
    }
}
