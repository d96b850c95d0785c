package solvevik.host.proxy.core.modules.live;

import android.content.Context;

import com.bytedance.sdk.dp.DPSdkConfig;

/** The live service of the content host (reached through ServiceManager). */
public interface LiveService {
    void initLive(DPSdkConfig.LiveConfig config, Context context);

    void onTokenUpdated();
}
