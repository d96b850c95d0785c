package app.media.sdk.core.feature.monitor;

import android.content.Context;

import com.bumptech.glide.Glide;

/** Holds image loading back while a list scrolls and lets it run again once the list is idle. */
public final class ScrollTracker {
    private ScrollTracker() {
    }

    public static void onScrollIdle(Context context) {
        if (context != null) Glide.with(context).resumeRequests();
    }

    public static void onScrolling(Context context) {
        if (context != null) Glide.with(context).pauseRequests();
    }
}
