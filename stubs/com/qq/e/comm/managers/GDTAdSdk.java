// Stand-in for the GDT (Tencent ads) SDK's entry point com.qq.e.comm.managers.GDTAdSdk: start answers success.
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {
    public interface OnStartListener {
        void onStartSuccess();
        void onStartFailed(Exception e);
    }

    private static String appId;

    public static void initWithoutStart(Context context, String id) { appId = id; }

    public static void start(OnStartListener listener) {
        if (listener == null) return;
        if (appId != null) listener.onStartSuccess();
        else listener.onStartFailed(new IllegalStateException("GDTAdSdk.initWithoutStart was not called"));
    }
}
