package app.sdk.host.core.shared.view.webkit;

import android.webkit.WebChromeClient;

/** Base of the content host's chrome clients: the platform's handling. */
public class BaseWebChromeClient extends WebChromeClient {
}
