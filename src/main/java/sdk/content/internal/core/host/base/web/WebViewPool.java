package sdk.content.internal.core.host.base.web;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

/** Lets go of a content page's web view: it leaves its page and parent, then is destroyed. */
public final class WebViewPool {
    /** Takes the web view off its page: it stops, shows a blank page and leaves its parent. */
    public static void attach(Context context, WebView webView) {
        if (webView == null) return;
        webView.stopLoading();
        webView.loadUrl("about:blank");
        if (webView.getParent() instanceof ViewGroup) ((ViewGroup) webView.getParent()).removeView(webView);
    }

    public static void recycle(WebView webView) {
        if (webView == null) return;
        webView.removeAllViews();
        webView.destroy();
    }
}
