/*
 * Sends every ImageLoader call through one lazily created DefaultImageLoader to whichever loader
 * getOrCompute() yields from the CachedValue base. The shared object is built on the first read of
 * instance, and replaceValue installs a GlideImageLoader before any caller receives it. Each
 * override passes its arguments through unchanged, while the three convenience methods fill
 * omitted sizes and resources with zero. ImageConfig is a lazily built singleton that calls two of
 * those convenience methods on the shared instance.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.error.JsonCodec as CachedValue
import app.image.glide.loader.GlideImageLoader
import app.util.function.SingleConsumer
import app.util.function.TaggedValue
import com.tk.pws.StringDecoder

class DefaultImageLoader : ImageLoader, CachedValue<ImageLoader>() {
    companion object {
        @JvmField
        val Tag = StringDecoder.decode(
            byteArrayOf(), 198
        )
        /**
         * lazy without a mode argument is synchronized, so concurrent first readers get the same
         * object, and apply runs replaceValue before that object is published.
         */
        private val instanceLazy = lazy {
            DefaultImageLoader().apply {
                replaceValue(
                    GlideImageLoader()
                )
            }
        }
        /**
         * Reads instanceLazy.value on each access: the first read triggers construction, and later
         * reads return the same object.
         */
        @JvmStatic
        val instance get() = instanceLazy.value
    }

    /**
     * Maps five optional arguments onto loadImageSized; for example loadImageCached(view, url)
     * passes 0 for every size, the placeholder and the error resource.
     */
    fun loadImageCached(
        view: ImageView,
        model: Any,
        width: Int = 0,
        height: Int = 0,
        placeholder: Int = 0,
        error: Int = 0
    ): Boolean = loadImageSized(
        view,
        model,
        width,
        height,
        height,
        placeholder,
        error
    )

    /**
     * Delegates to preloadImage; with defaults, loadImageWithin(view, url) passes 0 for both
     * widths, the fallback width and the placeholder.
     */
    fun loadImageWithin(
        view: ImageView,
        model: Any,
        maxWidth: Int = 0,
        maxHeight: Int = 0,
        placeholder: Int = 0
    ): Boolean = preloadImage(
        view,
        model,
        maxWidth,
        maxWidth,
        maxHeight,
        placeholder
    )

    /**
     * Delegates to loadImage; loadImageWithDefaults(view, url) sends 0 in all four numeric slots.
     */
    fun loadImageWithDefaults(
        view: ImageView,
        model: Any,
        width: Int = 0,
        height: Int = 0,
        placeholder: Int = 0
    ): Boolean = loadImage(
        view,
        model,
        width,
        width,
        height,
        placeholder
    )

    /**
     * Builds a new ImageLoadListener each time it is invoked.
     */
    override fun compute(): ImageLoader = ImageLoadListener()

    /**
     * Looks up the loader through getOrCompute() on every call instead of holding a reference, and
     * returns that loader's Boolean result.
     */
    override fun loadResource(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        target: SingleConsumer<TaggedValue<Bitmap>>
    ): Boolean = getOrCompute().loadResource(context, model, width, height, target)

    override fun loadThumbnail(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        placeholder: Int,
        target: SingleConsumer<TaggedValue<Bitmap>>
    ): Boolean = getOrCompute().loadThumbnail(
        context,
        model,
        width,
        height,
        placeholder,
        target
    )

    override fun loadIntoTarget(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        target: SingleConsumer<TaggedValue<Bitmap>>
    ): Boolean = getOrCompute().loadIntoTarget(context, model, width, height, target)

    override fun loadImageSized(
        view: ImageView,
        model: Any,
        width: Int,
        height: Int,
        fallbackWidth: Int,
        placeholder: Int,
        error: Int
    ): Boolean = getOrCompute().loadImageSized(
        view,
        model,
        width,
        height,
        fallbackWidth,
        placeholder,
        error
    )

    override fun loadImage(
        view: ImageView,
        model: Any,
        width: Int,
        height: Int,
        fallbackWidth: Int,
        placeholder: Int
    ): Boolean = getOrCompute().loadImage(
        view,
        model,
        width,
        height,
        fallbackWidth,
        placeholder
    )

    override fun preloadImage(
        view: ImageView,
        model: Any,
        firstWidth: Int,
        secondWidth: Int,
        fallbackWidth: Int,
        placeholder: Int
    ): Boolean = getOrCompute().preloadImage(
        view,
        model,
        firstWidth,
        secondWidth,
        fallbackWidth,
        placeholder
    )

    /** Load options for icons and ad images, applied through [DefaultImageLoader.instance]. */
    class ImageConfig private constructor() {
        // The private constructor limits creation to this class, so getInstance() returns this one
        // lazily built object.
        companion object {
            private val default by lazy { ImageConfig() }

            @JvmStatic
            fun getInstance(): ImageConfig = default
        }

        // Goes through the shared DefaultImageLoader with every size and the placeholder left at
        // 0.
        fun loadIconImage(view: ImageView, model: Any): Boolean = instance.loadImageWithin(view, model)

        fun loadImageWithConfig(view: ImageView, model: Any): Boolean = instance.loadImageWithDefaults(view, model)
    }
}
