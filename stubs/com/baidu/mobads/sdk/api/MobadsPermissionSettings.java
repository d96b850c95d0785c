// Stand-in for the Baidu Mobads SDK's com.baidu.mobads.sdk.api.MobadsPermissionSettings.
package com.baidu.mobads.sdk.api;

public final class MobadsPermissionSettings {
    static boolean deviceId, location, storage, appList;

    public static void setPermissionReadDeviceID(boolean allow) { deviceId = allow; }
    public static void setPermissionLocation(boolean allow) { location = allow; }
    public static void setPermissionStorage(boolean allow) { storage = allow; }
    public static void setPermissionAppList(boolean allow) { appList = allow; }
}
