// Stand-in for the TTWebView glue interface (current version).
package com.bytedance.lynx.webview.glue;

import com.bytedance.lynx.webview.glue.sdk113.ISdkToGlueSdk113;

public interface ISdkToGlue extends ISdkToGlueSdk113 {
}
