/*
 * Chooses whether ad blocking runs inside the WebView (the package's AdblockManager) or in the
 * engine AdblockManager, and routes rule loading, enabling and readiness queries to the chosen
 * one. isAdblockEnabled makes the choice through shouldBlockAds on its first call and caches it in
 * two static flags. Every instance shares that cached result, and later setting changes are
 * ignored. The rule and state methods call ensureProviderCreated first, so the WebView provider
 * exists before either manager is used.
 */
package app.timing.dispatch;

import android.webkit.ValueCallback;

import com.bytedance.lynx.webview.TTWebSdk;
import com.bytedance.lynx.webview.glue.TTWebProviderWrapper;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * route包装器，最终路由
 */
public class RouteWrapper {

    // 只初始化一次
    public static final AtomicBoolean initStarted = new AtomicBoolean(false);
    // 是否使用 TTWebView 广告拦截
    public static final AtomicBoolean adblockEnabled = new AtomicBoolean(false);
    /**
     * Read when a posted dispatchEvent task runs, not when it is posted.
     */
    public volatile TTWebSdk.oOooOooO sdkListener = null;

    /**
     * 确保 Factory Provider 已创建。
     */
    public static void ensureProviderCreated() {
        TTWebProviderWrapper wrapper = AppRuntime.getInstance().getLoader().getProviderWrapper();
        if (wrapper != null) wrapper.ensureFactoryProviderCreated();
    }

    public boolean isSdkEnabled() {
        ensureProviderCreated();
        // On the WebView path this reports whether the WebView blocker is on; on the engine path
        // it reports whether the engine is ready.
        if (isAdblockEnabled()) {
            return AdblockManager.getInstance().isAdblockEnabled();
        } else {
            return app.adblock.engine.AdblockManager.getInstance().isReady();
        }
    }

    public boolean isAdblockEnabled() {
        // Locking makes the first caller compute shouldBlockAds while concurrent callers wait.
        // This means none of them can read the default false before the flag is set.
        synchronized (initStarted) {
            if (initStarted.compareAndSet(false, true)) {
                adblockEnabled.set(shouldBlockAds());
            }
            return adblockEnabled.get();
        }
    }

    public boolean applyRules(String[] urls,String[] deserialize,final android.webkit.ValueCallback<Boolean> filter_done) {
        ensureProviderCreated();
        if (isAdblockEnabled()) {
            // On the WebView path the rules apply synchronously and the callback fires on this
            // thread with the same result. The engine path hands the callback to checkRulesAsync
            // instead.
            boolean success = AdblockManager.getInstance().setRustRules(urls, deserialize);
            if (filter_done != null) {
                filter_done.onReceiveValue(success);
            }
            return success;
        }
        return app.adblock.engine.AdblockManager.getInstance().checkRulesAsync(urls, deserialize, filter_done);
    }

    public boolean updateRules(String[] urls,String[] deserialize) {
        ensureProviderCreated();
        // This goes to the package's AdblockManager whichever path isAdblockEnabled chose.
        return AdblockManager.getInstance().setAdblockRules(urls, deserialize);
    }

    public boolean setAdblockEnabled(boolean enabled, final android.webkit.ValueCallback<Boolean> filter_done) {
        ensureProviderCreated();
        if (isAdblockEnabled()) {
            boolean res = AdblockManager.getInstance().setAdblockEnabled(enabled);
            if (filter_done != null) {
                filter_done.onReceiveValue(res);
            }
        } else {
            app.adblock.engine.AdblockManager.getInstance().setEnabled(enabled, filter_done);
        }
        // Returns true on both paths; any result arrives only through filter_done.
        return true;
    }

    public int getSdkVersionCode() {
        return 7;
    }

    public final boolean shouldBlockAds() {
        ensureProviderCreated();
        // Unset or unknown values become SMART_MODE: the default is 0, and fromValue maps, for
        // example, 5 to SMART_MODE.
        AdblockMode mode = AdblockMode.fromValue(AppSettings.getInstance().getInt(
                "sdk_adblock_mode",
                AdblockMode.SMART_MODE.getValue()
        ));

        switch (mode) {
            case SMART_MODE:
                String host = AppRuntime.getInstance().getHost();
                String whitelist = AppSettings.getInstance().getString("sdk_adblock_whitelist");
                // The whitelist is a regular expression that must match the whole host. A null
                // host, a null whitelist or an invalid pattern throws, the exception is swallowed,
                // and the check proceeds as if the host were not whitelisted.
                try {
                    // 当前host命中白名单时，不使用 TTWebView 广告拦截
                    if (host.matches(whitelist)) {
                        return false;
                    }
                } catch (Exception ignored) {}
                // Not whitelisted: the WebView path is used only when the TTWebView engine is
                // loaded and the package's AdblockManager reports its blocker available.
                return AppRuntime.isTTWebViewLoaded() && AdblockManager.getInstance().isTtwebviewAdblockAvailable();
            case SDK_ADBLOCK_MODE:
                return false;
            case TTWEBVIEW_ADBLOCK_MODE:
            default:
                return true;
        }
    }



    public boolean matchesRule(String text, String out_result) {
        ensureProviderCreated();
        return AdblockManager.getInstance().applyAdblockDeserializeFile(text, out_result);
    }

    public void setSdkListener(TTWebSdk.oOooOooO listener) {
        sdkListener = listener;
    }

    public static TTWebSdk.oOooOooO getSdkListener(RouteWrapper routeWrapper) {
        return routeWrapper.sdkListener;
    }

    public void dispatchEvent(final String event) {
        // Only an "intercept" event reaches the listener, whose method is called with null. Other
        // events are dropped, and so is any event that runs while no listener is set.
        AppRuntime.postTask(new Runnable() {
            public void run() {
                if (getSdkListener(RouteWrapper.this) != null) {
                    if (event != null && event.equals("intercept")) {
                        getSdkListener(RouteWrapper.this).o0O0O00(null);
                    }
                }
            }
        });
    }

    public enum AdblockMode {
        SMART_MODE(0),              // 默认：TTWebView 广告拦截 + SDK 的白名单策略
        SDK_ADBLOCK_MODE(1),        // 仅 SDK 广告拦截
        TTWEBVIEW_ADBLOCK_MODE(2);  // 仅 TTWebView 广告拦截

        public final int value;

        AdblockMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static AdblockMode fromValue(int value) {
            if (value == SMART_MODE.value) {
                return SMART_MODE;
            } else if (value == SDK_ADBLOCK_MODE.value) {
                return SDK_ADBLOCK_MODE;
            } else if (value == TTWEBVIEW_ADBLOCK_MODE.value) {
                return TTWEBVIEW_ADBLOCK_MODE;
            }
            // Any value other than 0, 1 or 2 falls back to SMART_MODE.
            return SMART_MODE;
        }
    }

}
