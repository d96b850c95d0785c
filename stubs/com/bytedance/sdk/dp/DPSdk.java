// Stand-in for the content SDK's entry point (DPSdk); init answers success, the factory hands back empty widgets.
package com.bytedance.sdk.dp;

import android.content.Context;

public final class DPSdk {
    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory() {};

    public static void init(Context context, String configName, DPSdkConfig config) {
        if (config != null && config.getInitListener() != null) config.getInitListener().onInitComplete(true);
    }

    public static IDPWidgetFactory factory() { return FACTORY; }

    public static String getVersion() { return "4.0.0.0"; }
}
