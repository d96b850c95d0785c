package sdk.content.internal.core.feed.bridge;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * The link between a web page's script and the app: the script posts messages through the "JsBridge" object
 * ({@code JsBridge.postMessage(json)}), which reach the listener on the main thread; answers and events go back
 * to the page's {@code JsBridge.onMessage(json)}.
 */
public class JsBridge {
    public static final String NAME = "JsBridge";
    private final Handler main = new Handler(Looper.getMainLooper());
    private WebView webView;
    private JsEventListener listener;

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public static JsBridge create(WebView webView) {
        JsBridge bridge = new JsBridge();
        bridge.webView = webView;
        if (webView != null) webView.addJavascriptInterface(bridge, NAME);
        return bridge;
    }

    public JsBridge setListener(JsEventListener listener) {
        this.listener = listener;
        return this;
    }

    @JavascriptInterface
    public void postMessage(String text) {
        final JsMessage message = JsMessage.parse(text);
        if (message == null) return;
        main.post(() -> {
            if (listener != null) listener.handleEvent(message.type, message);
        });
    }

    /** Hands a message to the page's script. */
    public void send(JSONObject message) {
        if (webView == null) return;
        String script = "javascript:" + NAME + ".onMessage(" + message + ")";
        main.post(() -> {
            if (webView != null) webView.loadUrl(script);
        });
    }

    public void release() {
        if (webView != null) webView.removeJavascriptInterface(NAME);
        webView = null;
        listener = null;
    }
}
