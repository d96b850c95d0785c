package app.dp.pendant;

import com.bytedance.sdk.dp.DPSdkConfig;

/**
 * Supplies the app's SDK settings to SolveVikManager.
 */
public interface DpConfigProvider {
    String getAppId();
    boolean isDebug();
    DPSdkConfig.InitListener getInitListener();
    String getAppKey();
}
