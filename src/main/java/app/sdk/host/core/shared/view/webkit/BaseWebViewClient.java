package app.sdk.host.core.shared.view.webkit;

import android.webkit.WebViewClient;

/** Base of the content host's web view clients: the platform's handling (an SSL error cancels the load). */
public class BaseWebViewClient extends WebViewClient {
}
