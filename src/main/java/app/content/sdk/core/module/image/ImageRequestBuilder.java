package app.content.sdk.core.module.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * One image request: its decode config, scaling and placeholder. Without fit() the image is
 * decoded at its own size; with it, at the size of the target view.
 */
public final class ImageRequestBuilder {
    private final Context context;
    private final String url;
    private Bitmap.Config config;
    private boolean fit;
    private boolean centerCrop;
    private boolean centerInside;
    private int placeholderResId;
    private int targetWidth;
    private int targetHeight;
    private boolean circleCrop;

    ImageRequestBuilder(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    /** Names the request's group; Glide ties each request to its view, so nothing more is kept. */
    public ImageRequestBuilder tag(Object tag) {
        return this;
    }

    public ImageRequestBuilder config(Bitmap.Config config) {
        this.config = config;
        return this;
    }

    public ImageRequestBuilder fit() {
        this.fit = true;
        return this;
    }

    public ImageRequestBuilder centerCrop() {
        this.centerCrop = true;
        this.centerInside = false;
        return this;
    }

    public ImageRequestBuilder centerInside() {
        this.centerInside = true;
        this.centerCrop = false;
        return this;
    }

    public ImageRequestBuilder placeholder(int resId) {
        this.placeholderResId = resId;
        return this;
    }

    /** Decodes the image at this size instead of its own or the view's. */
    public ImageRequestBuilder resize(int width, int height) {
        this.targetWidth = width;
        this.targetHeight = height;
        return this;
    }

    /** Crops the image to a circle (centred), in place of the other scalings. */
    public ImageRequestBuilder circleCrop() {
        this.circleCrop = true;
        return this;
    }

    /** Loads the image into Glide's caches without showing it. */
    public void preload() {
        Glide.with(context).load(url).preload();
    }

    public void into(ImageView view) {
        RequestOptions options = new RequestOptions();
        if (config == Bitmap.Config.RGB_565) {
            options = options.format(DecodeFormat.PREFER_RGB_565);
        }
        if (targetWidth > 0 && targetHeight > 0) {
            options = options.override(targetWidth, targetHeight);
        } else if (!fit) {
            options = options.override(Target.SIZE_ORIGINAL);
        }
        if (circleCrop) {
            options = options.circleCrop();
        } else if (centerCrop) {
            options = options.centerCrop();
        } else if (centerInside) {
            options = options.centerInside();
        }
        if (placeholderResId != 0) {
            options = options.placeholder(placeholderResId);
        }
        Glide.with(context).load(url).apply(options).into(view);
    }
}
