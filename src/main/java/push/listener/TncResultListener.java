/*
 * Receives TNC request responses or errors, supplies config values by key, and takes a config
 * override, returning a listener.
 */
package push.listener;

import com.bytedance.sdk.adtnc.sdk.bean.TNCRequest;
import com.bytedance.sdk.adtnc.sdk.bean.TNCResponse;

import push.tnc.TncConfig;

public interface TncResultListener {

    void onResponse(TNCRequest request, TNCResponse response);

    void onRequestError(TNCRequest request, Throwable error);

    String getConfigValue(String key);

    TncResultListener setConfigOverride(TncConfig configOverride);
}
