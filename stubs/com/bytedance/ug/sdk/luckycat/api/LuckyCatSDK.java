// Stand-in for the reward SDK's entry: its version, and schema pages that cannot open.
package com.bytedance.ug.sdk.luckycat.api;

import android.content.Context;

import com.bytedance.ug.sdk.luckycat.api.model.SchemaModel;

public final class LuckyCatSDK {
    public static final int VERSION_CODE = 0;
    public static final String VERSION_NAME = "0.0.0";

    public static boolean openSchema(Context context, SchemaModel model) { return false; }
}
