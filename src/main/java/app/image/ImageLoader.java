/*
 * Loads images from an untyped source at a requested width and height. It can load into an
 * ImageView with placeholder and error resources, preload, load with a corner radius, or deliver a
 * Bitmap wrapped in a TaggedValue to a callback. Each method returns a boolean flag.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import app.util.function.SingleConsumer;
import app.util.function.TaggedValue;

public interface ImageLoader {
    boolean loadImage(ImageView imageView, Object source, int width, int height, int placeholderResId, int errorResId);

    boolean preloadImage(ImageView imageView, Object source, int width, int height, int placeholderResId, int errorResId);

    /**
     * The callback-based methods take a Context instead of a view, so the caller decides what to
     * do with the delivered Bitmap.
     */
    boolean loadResource(Context context, Object source, int width, int height, SingleConsumer<TaggedValue<Bitmap>> callback);

    boolean loadThumbnail(Context context, Object source, int width, int height, int placeholderResId, SingleConsumer<TaggedValue<Bitmap>> callback);

    boolean loadIntoTarget(Context context, Object source, int width, int height, SingleConsumer<TaggedValue<Bitmap>> callback);

    boolean loadImageSized(ImageView imageView, Object source, int width, int height, int placeholderResId, int errorResId, int radius);
}
