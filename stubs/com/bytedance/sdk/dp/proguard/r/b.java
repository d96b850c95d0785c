// Stand-in for the content SDK's config parser: JSON text to the config model.
package com.bytedance.sdk.dp.proguard.r;

import com.google.gson.Gson;

import app.video.singlecard.AppIdParams;

public final class b {
    public static AppIdParams a(String json) {
        try { return new Gson().fromJson(json, AppIdParams.class); } catch (RuntimeException e) { return null; }
    }
}
