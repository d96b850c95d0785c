package app.content.sdk.core.module.image;

import android.content.Context;

/** The content SDK's image loader: a request is built per URL and run by Glide into its view. */
public final class ImageLoader {
    private final Context context;

    private ImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageRequestBuilder load(String url) {
        return new ImageRequestBuilder(context, url);
    }
}
