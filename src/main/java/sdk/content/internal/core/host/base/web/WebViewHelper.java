/*
 * Each with() call returns a new helper whose setters chain. apply writes the chosen settings onto
 * a WebView's WebSettings, and each of the three switches starts out true. Settings are only
 * written when apply runs.
 */
package sdk.content.internal.core.host.base.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

/** The settings a content page's web view gets: script on unless turned off, zoom and cache as asked. */
public class WebViewHelper {
    private final Context context;
    private boolean zoomEnabled = true;
    private boolean cacheEnabled = true;
    private boolean jsEnabled = true;

    private WebViewHelper(Context context) {
        this.context = context;
    }

    public static WebViewHelper with(Context context) {
        return new WebViewHelper(context);
    }

    public WebViewHelper setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
        return this;
    }

    public WebViewHelper setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
        return this;
    }

    public WebViewHelper setJsEnabled(boolean jsEnabled) {
        this.jsEnabled = jsEnabled;
        return this;
    }

    /**
     * Lint flags setJavaScriptEnabled, and script is on unless setJsEnabled(false) was called.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void apply(WebView webView) {
        // A null view changes nothing.
        if (webView == null) return;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(jsEnabled);
        // DOM storage is turned on whatever the setters say.
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(zoomEnabled);
        settings.setBuiltInZoomControls(zoomEnabled);
        // Pinch zoom works when zoom is enabled, but the on-screen zoom buttons stay hidden.
        settings.setDisplayZoomControls(false);
        // LOAD_NO_CACHE sends every load to the network, while LOAD_DEFAULT follows the usual HTTP
        // cache rules.
        settings.setCacheMode(cacheEnabled ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
    }
}
