/*
 * Wraps another WebViewClient and forwards callbacks to it, adding behaviour in four places.
 * onPageStarted records the page URL, onPageFinished bumps a counter for attached views,
 * onRenderProcessGone can be diverted to a separate listener, and the WebResourceRequest form of
 * shouldInterceptRequest routes requests through ad blocking. The recorded URL is the state shared
 * between page callbacks and request interception, and it gives the ad-block engine the current
 * page as context. Which ad-block path a request takes is decided by
 * RouteWrapper.isAdblockEnabled, reached through AppRuntime.
 */
package app.timing.dispatch;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import com.bytedance.lynx.webview.glue.IWebViewExtension;
import com.bytedance.lynx.webview.glue.TTRenderProcessGoneDetail;

/**
 * The delegate must be non-null before any callback arrives, because the overrides call it without
 * a null check. It is public and can be swapped after construction.
 */
public class DelegatingWebViewClient extends WebViewClient {
    public WebViewClient delegate = null;

    /**
     * Written in onPageStarted and read in shouldInterceptRequest, which WebView calls on a
     * background thread; volatile makes the latest page URL visible there. It is null until the
     * first page starts.
     */
    public volatile String lastUrl;

    public DelegatingWebViewClient(WebViewClient delegate) {
        this.delegate = delegate;
    }

    @Override
    public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        delegate.doUpdateVisitedHistory(webView, url, isReload);
    }

    /**
     * When non-null, this takes over render-process-gone handling entirely, and the delegate's
     * onRenderProcessGone is not called.
     */
    public IWebViewExtension.RenderProcessGoneListener renderGoneListener = null;

    public void setRenderProcessGoneListener(IWebViewExtension.RenderProcessGoneListener listener) {
        renderGoneListener = listener;
    }

    @Override
    public void onFormResubmission(WebView webView, Message dontResend, Message resend) {
        delegate.onFormResubmission(webView, dontResend, resend);
    }

    @Override
    public void onLoadResource(WebView webView, String url) {
        delegate.onLoadResource(webView, url);
    }

    @Override
    public void onPageCommitVisible(WebView webView, String url) {
        delegate.onPageCommitVisible(webView, url);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // 页面加载结束
        if (webView.isAttachedToWindow()) {
            // Only views attached to a window are counted, so pages finishing in detached WebViews
            // are not reported. The delegate is notified either way.
            ReportCounter.increment();
        }
        delegate.onPageFinished(webView, url);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        // Recorded before forwarding, so requests issued for this page are intercepted with its
        // URL as context.
        lastUrl = url;
        delegate.onPageStarted(webView, url, favicon);
    }

    @Override
    public void onReceivedClientCertRequest(WebView webView, ClientCertRequest clientCertRequest) {
        delegate.onReceivedClientCertRequest(webView, clientCertRequest);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        delegate.onReceivedError(webView, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        delegate.onReceivedError(webView, webResourceRequest, webResourceError);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String host, String realm) {
        delegate.onReceivedHttpAuthRequest(webView, httpAuthHandler, host, realm);
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        delegate.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
    }

    @Override
    public void onReceivedLoginRequest(WebView webView, String realm, String account, String args) {
        delegate.onReceivedLoginRequest(webView, realm, account, args);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        delegate.onReceivedSslError(webView, sslErrorHandler, sslError);
    }

    @Override
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail detail) {
        if (renderGoneListener != null) {
            // Copies the crash flag and the renderer priority at exit into the extension's own
            // detail type. The listener's return value is what WebView receives as the handled
            // flag.
            TTRenderProcessGoneDetail customDetail = new TTRenderProcessGoneDetail(
                detail.didCrash(),detail.rendererPriorityAtExit());
            return renderGoneListener.onRenderProcessGone(webView, customDetail);
        }
        return delegate.onRenderProcessGone(webView, detail);
    }

    @Override
    public void onSafeBrowsingHit(WebView webView, WebResourceRequest webResourceRequest, int threatType, SafeBrowsingResponse safeBrowsingResponse) {
        delegate.onSafeBrowsingHit(webView, webResourceRequest, threatType, safeBrowsingResponse);
    }

    @Override
    public void onScaleChanged(WebView webView, float oldScale, float newScale) {
        delegate.onScaleChanged(webView, oldScale, newScale);
    }

    @Override
    public void onTooManyRedirects(WebView webView, Message cancelMsg, Message continueMsg) {
        delegate.onTooManyRedirects(webView, cancelMsg, continueMsg);
    }

    @Override
    public void onUnhandledKeyEvent(WebView webView, KeyEvent keyEvent) {
        delegate.onUnhandledKeyEvent(webView, keyEvent);
    }

    @Override
    @RequiresApi(api = 21)
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
        // True when RouteWrapper chose the TTWebView ad-block path; that choice is computed once
        // and cached, so checking it per request is cheap.
        boolean isTTWebview = AppRuntime.getInstance().getRouteWrapper().isAdblockEnabled();
        // 使用 TTWebView 广告拦截时不走 SDK 的拦截逻辑
        if (isTTWebview) {
            return delegate.shouldInterceptRequest(webView, request);
        }

        // 在 header 里标记过已经走过 SDK 的广告拦截逻辑
        if (request != null && request.getRequestHeaders() != null) {
            // Marks the request's header map so later stages can tell SDK-side blocking already
            // ran. This is skipped when the request or its header map is null.
            request.getRequestHeaders().put("ttweb_adblock", "true");
        }
        // The delegate is asked first so the engine decides with that response in hand, which may
        // be null. Whatever the engine returns, null included, becomes the final response.
        WebResourceResponse webView_response = delegate.shouldInterceptRequest(webView, request);
        WebResourceResponse adblock_response = app.adblock.engine.AdblockManager.getInstance().interceptResponse(lastUrl, request, webView_response);
        return adblock_response;
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent) {
        return delegate.shouldOverrideKeyEvent(webView, keyEvent);
    }

    @Override
    @Deprecated
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return delegate.shouldOverrideUrlLoading(webView, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        return delegate.shouldOverrideUrlLoading(webView, webResourceRequest);
    }

    /**
     * Only forwards: the ad-block routing applies only to the WebResourceRequest overload.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        // 已废弃
        return delegate.shouldInterceptRequest(webView, url);
    }
}
