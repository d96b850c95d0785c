/*
 * Contract for loading a URL into a caller-supplied WebView and tying that WebView to a
 * LifecycleOwner.
 */
package app.browser.page;

import android.content.Context;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleOwner;

public interface WebViewBinder {

    void loadUrl(WebView webView, String url);

    void bindLifecycle(Context context, LifecycleOwner owner, WebView webView);
}
