package sdk.content.internal.core.feed.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/** Short toasts for content pages; a missing context or empty text shows nothing. */
public final class LiveToastHelper {
    public static void show(Context context, String text) {
        if (context == null || TextUtils.isEmpty(text)) return;
        Toast.makeText(context.getApplicationContext() != null ? context.getApplicationContext() : context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String text) {
        show(context, text);
    }
}
