package solvevik.host.proxy.core.modules.info;

/** Holds the host's app info provider and token listener. */
public final class InfoRegistry {
    private static final InfoRegistry INSTANCE = new InfoRegistry();
    private volatile AppInfoProvider provider;
    private volatile TokenListener tokenListener;

    public static InfoRegistry getInstance() {
        return INSTANCE;
    }

    public void register(AppInfoProvider provider, TokenListener tokenListener) {
        this.provider = provider;
        this.tokenListener = tokenListener;
    }

    public AppInfoProvider getProvider() {
        return provider;
    }

    /** Passes a token result to the registered listener. */
    public void onTokenResult(boolean result) {
        TokenListener l = tokenListener;
        if (l != null) l.onTokenResult(result);
    }
}
