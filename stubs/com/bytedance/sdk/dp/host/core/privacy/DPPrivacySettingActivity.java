// Stand-in for the content SDK's privacy settings page: nothing to open without the SDK.
package com.bytedance.sdk.dp.host.core.privacy;

public final class DPPrivacySettingActivity {
    public static void oOo0oooO(String category, String enterFrom) {}
}
