// Stand-in for the TTWebView glue interface (version 113).
package com.bytedance.lynx.webview.glue.sdk113;

import com.bytedance.lynx.webview.glue.sdk111.ISdkToGlueSdk111;

public interface ISdkToGlueSdk113 extends ISdkToGlueSdk111 {
    boolean isTTwebviewAdblockAvailable();
    boolean setRustRulesPath(String[] filterLists, String[] trustedSites);
}
