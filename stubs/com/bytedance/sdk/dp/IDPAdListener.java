// Stand-in for the content SDK's ad event listener (no-ops, to be overridden).
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPAdListener {
    public void onDPAdRequest(Map<String, Object> map) {}
    public void onDPAdFillFail(Map<String, Object> map) {}
    public void onDPAdShow(Map<String, Object> map) {}
    public void onDPAdClicked(Map<String, Object> map) {}
    public void onDPAdPlayStart(Map<String, Object> map) {}
    public void onDPAdPlayPause(Map<String, Object> map) {}
    public void onDPAdPlayContinue(Map<String, Object> map) {}
    public void onDPAdPlayComplete(Map<String, Object> map) {}
}
