// Stand-in for the content SDK's privacy controller.
package com.bytedance.sdk.dp;

public abstract class IDPPrivacyController {
    public boolean isTeenagerMode() { return false; }
}
