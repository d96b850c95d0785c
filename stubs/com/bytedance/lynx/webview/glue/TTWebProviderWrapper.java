// Stand-in for the TTWebView provider wrapper (no provider to create).
package com.bytedance.lynx.webview.glue;

public class TTWebProviderWrapper {
    public void ensureFactoryProviderCreated() {}
}
