/*
 * Passes WebView console messages and loading progress on to an optional WebViewCallback, each
 * after the base client has handled the event.
 */
package app.live.web;

import android.webkit.ConsoleMessage;
import android.webkit.WebView;

import app.sdk.host.core.shared.view.webkit.BaseWebChromeClient;

public class WebChromeClientProxy extends BaseWebChromeClient {

    public WebViewCallback callback;

    public WebChromeClientProxy(WebViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        super.onConsoleMessage(message, lineNumber, sourceID);
        if (callback != null) {
            callback.onConsoleMessage(message);
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (callback != null) {
            callback.onProgress(newProgress);
        }
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (consoleMessage != null) {
            // A non-null ConsoleMessage is split into text, line and source and routed through the
            // three-argument overload, which notifies the callback. Returning false reports the
            // message as not handled.
            onConsoleMessage(consoleMessage.message(), consoleMessage.lineNumber(), consoleMessage.sourceId());
            return false;
        } else {
            return super.onConsoleMessage(consoleMessage);
        }
    }
}
