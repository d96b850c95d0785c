/*
 * Forwards page start, page finish and error events from a WebView to an optional WebViewCallback,
 * after handing each to the base client. HTTP, SSL and resource errors are all reported through
 * the one onReceivedError(url, code, message) callback, each with its own code source. HTTP errors
 * pass the status code and reason phrase. SSL errors pass the primary error and the error text.
 */
package app.live.web;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

import app.sdk.host.core.shared.view.webkit.BaseWebViewClient;

public class WebViewClientProxy extends BaseWebViewClient {

    public WebViewCallback callback;

    public WebViewClientProxy(WebViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (callback != null) {
            callback.onPageFinished(url);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (callback != null) {
            callback.onPageStarted(url);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (callback != null) {
            callback.onReceivedError(failingUrl, errorCode, description);
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        if (callback != null) {
            callback.onReceivedError(request.getUrl().toString(), errorResponse.getStatusCode(), errorResponse.getReasonPhrase());
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The callback is notified before super receives the SslErrorHandler, so it sees the error
        // before the base client deals with the handler.
        if (callback != null) {
            callback.onReceivedError(error.getUrl(), error.getPrimaryError(), error.toString());
        }
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // The request and error are turned into the four-argument overload, so the base client and
        // callback are handled in one place. If this throws, only the base overload for the new
        // signature runs and the callback is not told.
        try {
            onReceivedError(view, error.getErrorCode(), String.valueOf(error.getDescription()), request.getUrl().toString());
        } catch (Throwable throwable) {
            super.onReceivedError(view, request, error);
        }
    }
}
