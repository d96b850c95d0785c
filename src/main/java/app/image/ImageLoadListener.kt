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

    override fun loadBitmap(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        target: SingleConsumer<TaggedValue<Bitmap>>
    ): Boolean {
        return false
    }

    override fun loadBitmapWithPlaceholder(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        index: Int,
        target: SingleConsumer<TaggedValue<Bitmap>>
    ): Boolean {
        return false
    }

    override fun loadBitmapAsync(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        target: SingleConsumer<TaggedValue<Bitmap>>
    ): Boolean {
        return false
    }

    override fun loadIntoView(
        view: ImageView,
        model: Any,
        width: Int,
        height: Int,
        index: Int,
        epoch: Int
    ): Boolean {
        return false
    }

    override fun loadIntoViewWithFallback(
        view: ImageView,
        model: Any,
        width: Int,
        height: Int,
        index: Int,
        epoch: Int
    ): Boolean {
        return false
    }

    override fun loadIntoViewWithSize(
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
