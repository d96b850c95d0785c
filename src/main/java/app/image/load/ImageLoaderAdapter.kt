/*
 * Implements ImageLoader by handing every call to the DefaultImageLoader singleton and returning
 * its Boolean result unchanged. Methods that take a callback pass a lambda, and one of the private
 * deliver helpers turns the loader's TaggedValue into an ApiResponse for the caller. Methods that
 * take an ImageView have no callback, so the loaded image is shown in the view. Those methods
 * forward the placeholder and error resource ids as given.
 */
package app.image.load

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.image.loader.ImageLoader
import app.core.model.ApiResponse
import app.core.model.ValueCallback2
import app.image.DefaultImageLoader
import app.util.function.TaggedValue

/**
 * ImageLoader 的默认实现，基于 DefaultImageLoader。
 */
class ImageLoaderAdapter : ImageLoader {

    override fun loadBitmap(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        callback: ValueCallback2<ApiResponse<Bitmap>>
    ): Boolean {
        // The returned Boolean comes straight from loadResource. The bitmap arrives later through
        // the lambda, which deliverBitmap converts before calling the callback.
        return DefaultImageLoader.instance.loadResource(
            context, model, width, height
        ) { result -> deliverBitmap(callback, result) }
    }

    override fun preloadBitmap(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        callback: ValueCallback2<ApiResponse<Bitmap>>
    ): Boolean {
        // Uses loadIntoTarget rather than loadResource. Its result goes through
        // deliverPlaceholder, which builds the same ApiResponse fields as deliverBitmap.
        return DefaultImageLoader.instance.loadIntoTarget(
            context, model, width, height
        ) { result -> deliverPlaceholder(callback, result) }
    }

    override fun loadIntoView(
        imageView: ImageView,
        model: Any,
        width: Int,
        height: Int,
        placeholder: Int,
        errorRes: Int
    ): Boolean {
        // There is no callback here, so the caller learns the outcome only from the returned
        // Boolean and from what the view displays.
        return DefaultImageLoader.instance.loadImage(
            imageView, model, width, height, placeholder, errorRes
        )
    }

    override fun preloadIntoView(
        imageView: ImageView,
        model: Any,
        width: Int,
        height: Int,
        placeholder: Int,
        errorRes: Int
    ): Boolean {
        // Same argument list as loadIntoView, but this one calls preloadImage instead of
        // loadImage.
        return DefaultImageLoader.instance.preloadImage(
            imageView, model, width, height, placeholder, errorRes
        )
    }

    override fun loadBitmapWithCallback(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        placeholder: Int,
        callback: ValueCallback2<ApiResponse<Bitmap>>
    ): Boolean {
        // The placeholder is passed on to loadThumbnail. The result reaches the caller through
        // deliverBitmapResult.
        return DefaultImageLoader.instance.loadThumbnail(
            context, model, width, height, placeholder
        ) { result -> deliverBitmapResult(callback, result) }
    }

    override fun loadIntoViewWithPlaceholder(
        imageView: ImageView,
        model: Any,
        width: Int,
        height: Int,
        placeholder: Int,
        errorRes: Int,
        options: Int
    ): Boolean {
        // options is forwarded unchanged as the last argument of loadImageSized.
        return DefaultImageLoader.instance.loadImageSized(
            imageView, model, width, height, placeholder, errorRes, options
        )
    }

    /**
     * Copies kind, tag and value from the TaggedValue into a new ApiResponse in that order, and
     * calls the callback once per result.
     */
    private fun deliverBitmap(callback: ValueCallback2<ApiResponse<Bitmap>>, result: TaggedValue<Bitmap>) {
        callback.accept(ApiResponse(result.kind, result.tag, result.value))
    }

    private fun deliverPlaceholder(callback: ValueCallback2<ApiResponse<Bitmap>>, result: TaggedValue<Bitmap>) {
        callback.accept(ApiResponse(result.kind, result.tag, result.value))
    }

    private fun deliverBitmapResult(callback: ValueCallback2<ApiResponse<Bitmap>>, result: TaggedValue<Bitmap>) {
        callback.accept(ApiResponse(result.kind, result.tag, result.value))
    }
}
