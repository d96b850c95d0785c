package sdk.content.internal.core.feed.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/** Short toasts for content pages; a missing context or empty text shows nothing. */
public final class LiveToastHelper {
    public static void show(Context context, String text) {
        if (context == null || TextUtils.isEmpty(text)) return;
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Request answers arrive on the network thread; a toast is shown on the main one.
        if (Looper.myLooper() == Looper.getMainLooper()) Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
        else new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, text, Toast.LENGTH_SHORT).show());
    }

    public static void showToast(Context context, String text) {
        show(context, text);
    }
}
