/*
 * Contract for an SDK setup step given context, app id and config.
 */
package sdk.init;

import android.content.Context;

import com.bytedance.sdk.dp.DPSdkConfig;

public interface SolveVikInitializer {
    void init3(Context context, String appId, DPSdkConfig config);
}
