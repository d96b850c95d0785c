// Stand-in for the content SDK's application context holder.
package com.bytedance.sdk.dp.utils;

import android.content.Context;

public final class InnerManager {
    private static Context sContext;

    public static Context getContext() { return sContext; }

    public static void setContext(Context context) {
        sContext = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
