// Stand-in for the APM crash SDK: installs nothing.
package com.apm.insight;

import android.content.Context;

public final class MonitorCrash {
    public static MonitorCrash initSDK(Context context, String aid, long versionCode, String versionName, String[] packages, String[] soList) {
        return new MonitorCrash();
    }
}
