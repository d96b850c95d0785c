/*
 * Marker interface with no members of its own; implementers satisfy only DPSdkConfig.InitListener.
 */
package app.alvenix.webview;

import com.bytedance.sdk.dp.DPSdkConfig;

public interface AdContainer extends DPSdkConfig.InitListener {

}
