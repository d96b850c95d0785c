package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import app.util.function.SingleConsumer;
import app.util.function.TaggedValue;

public interface ImageLoader {
    boolean loadIntoView(ImageView imageView, Object source, int width, int height, int placeholderResId, int errorResId);

    boolean loadIntoViewWithFallback(ImageView imageView, Object source, int width, int height, int placeholderResId, int errorResId);

    boolean loadBitmap(Context context, Object source, int width, int height, SingleConsumer<TaggedValue<Bitmap>> callback);

    boolean loadBitmapWithPlaceholder(Context context, Object source, int width, int height, int placeholderResId, SingleConsumer<TaggedValue<Bitmap>> callback);

    boolean loadBitmapAsync(Context context, Object source, int width, int height, SingleConsumer<TaggedValue<Bitmap>> callback);

    boolean loadIntoViewWithSize(ImageView imageView, Object source, int width, int height, int placeholderResId, int errorResId, int radius);
}
