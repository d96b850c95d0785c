/*
 * Implements ImageLoader so that every load, thumbnail, preload and sized request returns false at
 * once. No method reads its arguments, changes the ImageView or passes a value to the
 * SingleConsumer target.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.util.function.SingleConsumer
import app.util.function.TaggedValue
import com.tk.pws.StringDecoder

class ImageLoadListener : ImageLoader {

    companion object {
        @JvmField
        val tag: String = StringDecoder.decode(byteArrayOf(), 44)
    }

    /**
     * The result is false and target is never called, so no TaggedValue is delivered.
     */
    override fun loadResource(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        target: SingleConsumer<TaggedValue<Bitmap>>
    ): Boolean {
        return false
    }

    override fun loadThumbnail(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        index: Int,
        target: SingleConsumer<TaggedValue<Bitmap>>
    ): Boolean {
        return false
    }

    override fun loadIntoTarget(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        target: SingleConsumer<TaggedValue<Bitmap>>
    ): Boolean {
        return false
    }

    /**
     * The view is left unchanged; index, epoch and the size arguments have no effect.
     */
    override fun loadImage(
        view: ImageView,
        model: Any,
        width: Int,
        height: Int,
        index: Int,
        epoch: Int
    ): Boolean {
        return false
    }

    override fun preloadImage(
        view: ImageView,
        model: Any,
        width: Int,
        height: Int,
        index: Int,
        epoch: Int
    ): Boolean {
        return false
    }

    override fun loadImageSized(
        view: ImageView,
        model: Any,
        width: Int,
        height: Int,
        index: Int,
        epoch: Int,
        mode: Int
    ): Boolean {
        return false
    }
}
