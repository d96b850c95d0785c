// Stand-in for the applog SDK: no event upload; ids stay empty until a device id is known.
package com.bytedance.applog;

import android.content.Context;

import org.json.JSONObject;

public final class AppLog {
    private static InitConfig sConfig;
    private static String sSessionId = "";

    public static void init(Context context, InitConfig config) {
        sConfig = config;
        sSessionId = java.util.UUID.randomUUID().toString();
    }

    public static String getDid() { return ""; }

    public static String getSessionId() { return sSessionId; }

    /** Events are not uploaded. */
    public static void onEventV3(String event, JSONObject params) {}
}
