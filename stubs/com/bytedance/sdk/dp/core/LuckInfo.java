// Stand-in for the content SDK's luck state holder.
package com.bytedance.sdk.dp.core;

import android.content.Context;
import android.view.View;
import com.bytedance.sdk.dp.IDPAdListener;

public final class LuckInfo {
    public static Object sCallback;
    public static IDPAdListener sDrawAdListener;
    public static IDPAdListener sGridAdListener;

    /** No luck pendant without the reward SDK: a plain empty view. */
    public static View createLuckView(Context context, String scene) { return new View(context); }
}
