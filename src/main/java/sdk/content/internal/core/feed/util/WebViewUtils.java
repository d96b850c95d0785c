package sdk.content.internal.core.feed.util;

import android.webkit.WebView;

/** What a web view shows: its page's address, or none. */
public final class WebViewUtils {
    public static String getPageInfo(WebView webView) {
        return webView == null ? null : webView.getUrl();
    }
}
