// Stand-in for the content SDK's null-safe org.json helpers.
package com.bytedance.sdk.dp.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JSON {
    public static JSONObject build(String s) {
        if (s == null) return new JSONObject();
        try { return new JSONObject(s); } catch (JSONException e) { return new JSONObject(); }
    }

    public static JSONArray buildArr() { return new JSONArray(); }

    public static JSONArray buildArr(String s) {
        if (s == null) return new JSONArray();
        try { return new JSONArray(s); } catch (JSONException e) { return new JSONArray(); }
    }

    public static String getString(JSONObject o, String k) { return getString(o, k, ""); }
    public static String getString(JSONObject o, String k, String def) { return o == null || o.isNull(k) ? def : o.optString(k, def); }
    public static int getInt(JSONObject o, String k) { return getInt(o, k, 0); }
    public static int getInt(JSONObject o, String k, int def) { return o == null ? def : o.optInt(k, def); }
    public static long getLong(JSONObject o, String k) { return getLong(o, k, 0L); }
    public static long getLong(JSONObject o, String k, long def) { return o == null ? def : o.optLong(k, def); }
    public static boolean getBoolean(JSONObject o, String k) { return getBoolean(o, k, false); }
    public static boolean getBoolean(JSONObject o, String k, boolean def) { return o == null ? def : o.optBoolean(k, def); }
    public static JSONObject getJsonObject(JSONObject o, String k) { return o == null ? null : o.optJSONObject(k); }
    public static JSONArray getJsonArray(JSONObject o, String k) { return o == null ? null : o.optJSONArray(k); }
    public static Object getObject(JSONObject o, String k) { return o == null ? null : o.opt(k); }
}
