package app.live.web;

/**
 * Every method is an empty default, so subclasses override only the events they need.
 */
public abstract class WebViewCallback {

    /**
     * Host 加载页进度回调
     *
     * @param progress 当前进度值
     */
    public void onProgress(int progress) {
    }

    /**
     * Host 加载页错误回调
     *
     * @param url     URL
     * @param code    错误码
     * @param message 错误信息
     */
    public void onReceivedError(String url, int code, String message) {
    }

    /**
     * Host 加载页面开始回调
     *
     * @param url URL
     */
    public void onPageStarted(String url) {
    }

    /**
     * Host 加载页面结束回调
     *
     * @param url URL
     */
    public void onPageFinished(String url) {
    }

    /**
     * Host JS console信息回调
     *
     * @param message console信息
     */
    public void onConsoleMessage(String message) {
    }
}
