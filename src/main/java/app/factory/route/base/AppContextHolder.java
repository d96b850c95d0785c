package app.factory.route.base;

import com.didi.drouter.router.IRouterInterceptor;
import com.didi.drouter.store.IRouterProxy;
import com.didi.drouter.store.RouterMeta;

/** One route of the host route loader: DRouter's route meta of the given type. */
public final class AppContextHolder {
    public static final int TYPE_ACTIVITY = RouterMeta.ACTIVITY;
    public static final int TYPE_SERVICE = RouterMeta.SERVICE;
    public static final int TYPE_FRAGMENT = RouterMeta.FRAGMENT;

    private final RouterMeta meta;
    private String path;

    private AppContextHolder(RouterMeta meta) {
        this.meta = meta;
    }

    public static AppContextHolder get(int type) {
        return new AppContextHolder(RouterMeta.build(type));
    }

    public AppContextHolder register(String scheme, String host, String path, Class<?> type, IRouterProxy proxy,
            Class<? extends IRouterInterceptor>[] interceptors, String[] interceptorNames, int thread, int priority,
            boolean hold) {
        this.path = path;
        meta.assembleRouter(scheme, host, path, type, proxy, interceptors, interceptorNames, thread, priority, hold);
        return this;
    }

    /** A route whose target class is named by string rather than by a class literal. */
    public AppContextHolder registerWith(String scheme, String host, String path, String className, IRouterProxy proxy,
            Class<? extends IRouterInterceptor>[] interceptors, String[] interceptorNames, int thread, int priority,
            boolean hold) {
        this.path = path;
        meta.assembleRouter(scheme, host, path, className, proxy, interceptors, interceptorNames, thread, priority, hold);
        return this;
    }

    /** The path the route is opened by. */
    public String getPath() {
        return path;
    }

    public RouterMeta getMeta() {
        return meta;
    }
}
