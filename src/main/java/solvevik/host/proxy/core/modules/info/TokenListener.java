package solvevik.host.proxy.core.modules.info;

/** Told when the content token request ends. */
public interface TokenListener {
    void onTokenResult(boolean result);
}
