package app.alvenix.webview;

/** Whether the TTWebView kernel of the content SDK is loaded; the system WebView is used otherwise. */
public final class TTWebViewHelper {
  public static final TTWebViewHelper instance = new TTWebViewHelper();

  public boolean isTTWebViewReady() {
    try {
      Class.forName("com.bytedance.lynx.webview.TTWebSdk");
      return true;
    } catch (ClassNotFoundException e) {
      return false;
    }
  }
}
