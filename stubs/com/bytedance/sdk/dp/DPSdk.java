// Stand-in for the content SDK's entry point (DPSdk): init hands over to the SDK's internal initialiser (the tree's
// InitHelper) as the SDK's plugin does, and answers success unless that rejects the config, to the config's listener and to
// the host's waiting listeners (SdkStateNotifier); the factory hands back empty widgets.
package com.bytedance.sdk.dp;

import android.content.Context;

public final class DPSdk {
    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory() {};

    public static void init(Context context, String configName, DPSdkConfig config) {
        boolean ok = true;
        try { solvevik.init.InitHelper.getInstance().init3(context, configName, config); } catch (IllegalArgumentException e) { ok = false; }
        if (config != null && config.getInitListener() != null) config.getInitListener().onInitComplete(ok);
        app.tnc.util.SdkStateNotifier.getInstance().dispatchResult(ok);
    }

    public static IDPWidgetFactory factory() { return FACTORY; }

    public static String getVersion() { return "4.0.0.0"; }
}
