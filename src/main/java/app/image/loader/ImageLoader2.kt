/*
 * Exposes one process-wide ImageLoader that forwards every load and preload request, with its
 * arguments unchanged, to the delegate held in value2 from the CachedValue base. The companion
 * creates the shared instance lazily, the first time obtain is called. The default-argument
 * helpers fill in zero sizes and resource ids and then call the same forwarding overrides.
 * createValue supplies a DefaultImageLoader as the implementation.
 */
package app.image.loader

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.core.model.ApiResponse
import app.core.model.ValueCallback2
import app.info.device2.CachedValue
import com.tk.pws.StringDecoder

class ImageLoader2 : CachedValue<ImageLoader>(), ImageLoader {
    companion object ImageLoaderFactory {
        /**
         * Kotlin's lazy synchronizes initialization by default, so concurrent first calls still
         * produce a single instance.
         */
        private val instance by lazy { ImageLoader2() }

        @JvmName("instanceOrCreate") private fun getInstance() = instance

        // Process-wide instance, created on first use.
        @JvmStatic
        fun obtain() = getInstance()

        /**
         * Computed once when the companion initializes; its text comes from StringDecoder and is
         * not spelled out here.
         */
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 26)
    }

    override fun loadBitmap(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        callback: ValueCallback2<ApiResponse<Bitmap>>
    ): Boolean {
        // The Boolean result is whatever the delegate reports; this class adds no handling of its
        // own.
        return value2.loadBitmap(context, model, width, height, callback)
    }

    override fun preloadBitmap(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        callback: ValueCallback2<ApiResponse<Bitmap>>
    ): Boolean {
        return value2.preloadBitmap(context, model, width, height, callback)
    }

    override fun loadBitmapWithCallback(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        flags: Int,
        callback: ValueCallback2<ApiResponse<Bitmap>?>
    ): Boolean {
        return value2.loadBitmapWithCallback(
            context,
            model,
            width,
            height,
            flags,
            callback
        )
    }

    /**
     * One size is used for both width and height, so size 100 requests 100x100; with all defaults,
     * every dimension and resource id is 0.
     */
    fun loadIntoViewDefaults(
        view: ImageView,
        model: Any,
        size: Int = 0,
        placeholderRes: Int = 0,
        errorRes: Int = 0
    ): Boolean {
        return loadIntoView(view, model, size, size, placeholderRes, errorRes)
    }

    /**
     * Works like loadIntoViewDefaults but goes through preloadIntoView.
     */
    fun preloadIntoViewDefaults(
        view: ImageView,
        model: Any,
        size: Int = 0,
        placeholderRes: Int = 0,
        errorRes: Int = 0
    ): Boolean {
        return preloadIntoView(view, model, size, size, placeholderRes, errorRes)
    }

    override fun loadIntoView(
        target: ImageView,
        model: Any,
        width: Int,
        height: Int,
        placeholderRes: Int,
        errorRes: Int
    ): Boolean {
        return value2.loadIntoView(
            target,
            model,
            width,
            height,
            placeholderRes,
            errorRes
        )
    }

    override fun preloadIntoView(
        target: ImageView,
        model: Any,
        width: Int,
        height: Int,
        placeholderRes: Int,
        errorRes: Int
    ): Boolean {
        return value2.preloadIntoView(
            target,
            model,
            width,
            height,
            placeholderRes,
            errorRes
        )
    }

    override fun loadIntoViewWithPlaceholder(
        target: ImageView,
        model: Any,
        width: Int,
        height: Int,
        placeholderRes: Int,
        errorRes: Int,
        flags: Int
    ): Boolean {
        return value2.loadIntoViewWithPlaceholder(
            target,
            model,
            width,
            height,
            placeholderRes,
            errorRes,
            flags
        )
    }

    /**
     * The width and size arguments become width and height, the placeholder is always passed as 0,
     * and cacheFlags becomes the flags argument.
     */
    fun loadIntoViewWithPlaceholderDefaults(
        view: ImageView,
        model: Any,
        width: Int = 0,
        size: Int = 0,
        errorRes: Int = 0,
        cacheFlags: Int = 0
    ): Boolean {
        return loadIntoViewWithPlaceholder(
            view,
            model,
            width,
            size,
            0,
            errorRes,
            cacheFlags
        )
    }

    /**
     * Supplies DefaultImageLoader as the implementation for the CachedValue base.
     */
    override fun createValue(): ImageLoader {
        return DefaultImageLoader()
    }
}
