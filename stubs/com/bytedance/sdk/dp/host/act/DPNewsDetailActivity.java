// Stand-in for the content SDK's news detail page: without the SDK there is no page to open.
package com.bytedance.sdk.dp.host.act;

public final class DPNewsDetailActivity {
    public static void oOo0oooO(Object builder) {}
}
