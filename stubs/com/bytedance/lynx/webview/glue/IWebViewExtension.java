// Stand-in for the TTWebView extension interface (its renderer-gone listener).
package com.bytedance.lynx.webview.glue;

import android.webkit.WebView;

public interface IWebViewExtension {
    interface RenderProcessGoneListener {
        boolean onRenderProcessGone(WebView view, TTRenderProcessGoneDetail detail);
    }
}
