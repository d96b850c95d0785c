// Stand-in for the Pangle (CSJ) SDK's com.bytedance.sdk.openadsdk.TTImage: a placeholder ad has no image.
package com.bytedance.sdk.openadsdk;

public class TTImage {
    public String getImageUrl() { return ""; }
    public boolean isValid() { return false; }
}
