package sdk.content.internal.core.common;

import android.content.Context;

/** Notch height where the maker gives none: the status bar height. */
public final class NotchFallback {
    public static int getFallbackHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
