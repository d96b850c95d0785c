package app.image.glide.loader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.image.ImageLoader
import app.util.function.SingleConsumer
import app.util.function.TaggedValue
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

/**
 * Glide implementation of the [ImageLoader] interface.
 *
 * Provides methods for loading images into views or bitmaps using the Glide library,
 * with support for placeholders, sizing and transformations.
 */
class GlideImageLoader : ImageLoader {
    /**
     * Applies the size override and the placeholder and error images,
     * falling back to the default image when a resource id is 0.
     */
    private fun setSizeAndPlaceholders(
        request: RequestBuilder<*>,
        width: Int,
        height: Int,
        placeholder: Int,
        error: Int
    ) {
        if (width > 0 && height > 0) {
            request.override(width, height)
        }
        if (placeholder != 0) {
            request.placeholder(placeholder)
        } else {
            request.placeholder(R.mipmap.vct)
        }
        if (error != 0) {
            request.error(error)
        } else {
            request.error(R.mipmap.vct)
        }
    }


    /**
     * Loads an image into an [ImageView] using the specified model and options.
     */
    private fun loadIntoView(
        view: ImageView,
        model: Any,
        function: (RequestBuilder<Drawable>, RequestBuilder<Drawable>) -> Unit
    ) {
        val drawableRequest = Glide.with(view.context)
            .load(model)

        function(drawableRequest, drawableRequest)
        drawableRequest.dontAnimate()
        drawableRequest.into(view)
    }

    /**
     * Loads an image into an [ImageView] with the given size and placeholder options.
     */
    override fun loadImage(
        view: ImageView,
        model: Any,
        placeholder: Int,
        error: Int,
        width: Int,
        height: Int
    ): Boolean {
        loadIntoView(view, model) { request, b ->
            setSizeAndPlaceholders(request, width, height, placeholder, error)
            request.centerCrop()
        }
        return true
    }



    /**
     * Loads an image into an [ImageView] with the given size and placeholder options.
     */
    override fun preloadImage(
        view: ImageView,
        model: Any,
        placeholder: Int,
        error: Int,
        width: Int,
        height: Int
    ): Boolean {
        loadIntoView(view, model) { request, b ->
            setSizeAndPlaceholders(request, width, height, placeholder, error)
            request.fitCenter()
        }
        return true
    }

    /**
     * Loads a [Bitmap] of the given size and passes it via a callback.
     */
    override fun loadResource(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        target: SingleConsumer<TaggedValue<Bitmap>>
    ): Boolean {
        loadBitmap(context, model, target) { request, _ ->
            if (width > 0 && height > 0) {
                request.override(width, height)
            }
            request.centerCrop()
        }
        return true
    }

    /**
     * Loads a [Bitmap] and applies a transformation built from the given radius.
     */
    override fun loadThumbnail(
        context: Context,
        model: Any,
        radius: Int,
        width: Int,
        height: Int,
        target: SingleConsumer<TaggedValue<Bitmap>>
    ): Boolean {
        loadBitmap(context, model, target) { request, _ ->
            if (width > 0 && height > 0) {
                request.override(width, height)
            }
            request.dontTransform()
            request.transform(RoundedCorners(radius))
        }
        return true
    }

    /**
     * Loads a [Bitmap] of the given size and passes it via a callback.
     */
    override fun loadIntoTarget(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        target: SingleConsumer<TaggedValue<Bitmap>>
    ): Boolean {
        loadBitmap(context, model, target) { request, _ ->
            if (width > 0 && height > 0) {
                request.override(width, height)
            }
            request.fitCenter()
        }
        return true
    }

    /**
     * Loads an image into an [ImageView] and applies a transformation built from the given radius.
     */
    override fun loadImageSized(
        view: ImageView,
        model: Any,
        radius: Int,
        placeholder: Int,
        error: Int,
        width: Int,
        height: Int
    ): Boolean {
        loadIntoView(view, model) { request, _ ->
            setSizeAndPlaceholders(request, width, height, placeholder, error)
            request.dontTransform()
            request.transform(RoundedCorners(radius))
        }
        return true
    }


    /**
     * Loads a [Bitmap] using the provided context and model, with customization via [function].
     *
     * The function block is applied to the request before loading.
     */
    private fun loadBitmap(
        context: Context,
        model: Any,
        target: SingleConsumer<TaggedValue<Bitmap>>,
        function: (RequestBuilder<Bitmap>, RequestBuilder<Bitmap>) -> Unit
    ) {
        val imagLoader = Glide.with(context)
        val request = imagLoader.asBitmap().load(model)
        function(request, request)
        request.into(BitmapTargetCallback(target))
    }


    /**
     * Target that forwards a loaded Bitmap, or a failure, to the provided consumer.
     */
    class BitmapTargetCallback(
        private val consumer: SingleConsumer<TaggedValue<Bitmap>>
    ) : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            consumer.accept(TaggedValue.of(resource))
        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            consumer.accept(TaggedValue.create(message = StringDecoder.decode(byteArrayOf(), 195)))
        }

    }
}
