/*
 * A Glide bitmap transformation that clips an image to a rectangle whose four corners can each
 * have their own radius. The constructor takes radii in dp and the init block stores them as whole
 * pixels, which transform draws as a rounded path filled with the source bitmap. equals and
 * hashCode let Glide's memory cache tell instances apart. updateDiskCacheKey feeds a string built
 * from the same corners into the disk cache key.
 */
package app.ui.binding.adapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.tk.pws.StringDecoder
import java.security.MessageDigest

class RoundedCornerTransform(
    context: Context, topLeft: Float = 0f, bottomLeft: Float = 0f, topRight: Float = 0f,
    bottomRight: Float = 0f
) : BitmapTransformation() {
    /**
     * Corner radii in pixels, assigned only in the init block; the same-named constructor
     * parameters keep the dp values.
     */
    private val topLeft: Float
    private val topRight: Float
    private val bottomLeft: Float
    private val bottomRight: Float

    override fun transform(
        pool: BitmapPool, toTransform: Bitmap,
        outWidth: Int, outHeight: Int
    ): Bitmap {
        // The output takes the source bitmap's size and ignores outWidth and outHeight, so any
        // resizing must happen in an earlier transformation.
        val width = toTransform.width
        val height = toTransform.height
        val bitmap = pool[width, height, Bitmap.Config.ARGB_8888]
        bitmap.setHasAlpha(true)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.isAntiAlias = true
        // The shader paints the source bitmap through the path, so pixels outside the rounded
        // corners stay transparent in the new bitmap.
        paint.shader = BitmapShader(
            toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP
        )
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        // addRoundRect expects x and y radius pairs in clockwise order starting at top-left;
        // repeating each value makes every corner circular.
        val radii = floatArrayOf(
            topLeft, topLeft,
            topRight, topRight,
            bottomRight, bottomRight,
            bottomLeft, bottomLeft
        )
        val path = Path()
        path.addRoundRect(rect, radii, Path.Direction.CW)
        canvas.drawPath(path, paint)
        return bitmap
    }

    override fun equals(o: Any?): Boolean {
        if (o is RoundedCornerTransform) {
            val that: RoundedCornerTransform = o
            return topLeft == that.topLeft && topRight == that.topRight && bottomLeft == that.bottomLeft && bottomRight == that.bottomRight
        }
        return false
    }

    override fun hashCode(): Int {
        return cacheKey.hashCode() +
                topLeft.hashCode() + topRight.hashCode() +
                bottomLeft.hashCode() + bottomRight.hashCode()
    }

    // Built from the dp values passed to the constructor
    private val cacheKey: String = StringDecoder.decryptString(byteArrayOf(), 40) + topLeft + topRight + bottomLeft + bottomRight

    private val cacheKeyBytes: ByteArray = cacheKey.toByteArray(Key.CHARSET)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(cacheKeyBytes)
    }

    fun dpToPx(context: Context, dp: Float): Int {
        // Adds 0.5 before truncating to round to the nearest pixel, e.g. 5dp at density 2.75 gives
        // 13.75 + 0.5 = 14.25, which becomes 14px.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * Runs after the cacheKey and cacheKeyBytes initializers because Kotlin initializes in
     * declaration order.
     */
    init {
        this.topLeft = dpToPx(context, topLeft).toFloat()
        this.topRight = dpToPx(context, topRight).toFloat()
        this.bottomLeft = dpToPx(context, bottomLeft).toFloat()
        this.bottomRight = dpToPx(context, bottomRight).toFloat()
    }
}
