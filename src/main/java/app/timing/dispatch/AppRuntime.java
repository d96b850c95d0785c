package app.timing.dispatch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.lynx.webview.glue.ISdkToGlue;
import com.bytedance.lynx.webview.glue.TTWebProviderWrapper;

import app.core.loader.AppContextHolder;

/**
 * The web engine's runtime: the app's context and package (the host), the engine's switch, its loader and
 * route wrapper, and the thread its tasks run on. No TTWebView library is loaded here, so the loader has no glue.
 */
public class AppRuntime {

    private static final AppRuntime instance = new AppRuntime();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private final Loader loader = new Loader();
    private final RouteWrapper routeWrapper = new RouteWrapper();
    private final Config config = new Config();

    public static AppRuntime getInstance() {
        return instance;
    }

    public Context getContext() {
        return AppContextHolder.INSTANCE.getContext();
    }

    /** The app that hosts the engine: its package name. */
    public String getHost() {
        return getContext().getPackageName();
    }

    public Config getConfig() {
        return config;
    }

    public Loader getLoader() {
        return loader;
    }

    public RouteWrapper getRouteWrapper() {
        return routeWrapper;
    }

    public static boolean isTTWebViewLoaded() {
        return instance.loader.getSdkToGlue() != null;
    }

    public static void postTask(Runnable task) {
        handler.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    /** Whether the engine is on; it is until {@link #setEnabled} turns it off. */
    public static class Config {
        private volatile boolean enabled = true;

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /** The TTWebView library's glue and provider, set once the library is loaded (never here). */
    public static class Loader {
        private volatile ISdkToGlue sdkToGlue;
        private volatile TTWebProviderWrapper providerWrapper;

        public ISdkToGlue getSdkToGlue() {
            return sdkToGlue;
        }

        public TTWebProviderWrapper getProviderWrapper() {
            return providerWrapper;
        }
    }
}
