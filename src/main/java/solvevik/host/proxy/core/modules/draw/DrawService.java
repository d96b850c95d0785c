package solvevik.host.proxy.core.modules.draw;

import android.content.Context;

import com.bytedance.sdk.dp.DPSdkConfig;

/** The draw-video service of the content host (reached through ServiceManager). */
public interface DrawService {
    void init(Context context, DPSdkConfig config);

    void setTokenResult(boolean result);

    void drawPreload();

    void drawPreload2();

    String getVodVersion();

    boolean checkPluginVersion();
}
