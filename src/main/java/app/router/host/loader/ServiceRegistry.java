/*
 * Wraps one DRouter RouterMeta so the host loader can build a service entry in a chain: create
 * picks the meta type, register fills in the service details, and getMeta hands the meta on to
 * BaseLoader.
 */
package app.router.host.loader;

import com.didi.drouter.service.IFeatureMatcher;
import com.didi.drouter.store.IRouterProxy;
import com.didi.drouter.store.RouterMeta;

/** One service implementation of the host service loader: DRouter's service meta. */
public final class ServiceRegistry {
    public static final int SCOPE_DEFAULT = RouterMeta.SERVICE;

    private final RouterMeta meta;

    private ServiceRegistry(RouterMeta meta) {
        this.meta = meta;
    }

    public static ServiceRegistry create(int type) {
        return new ServiceRegistry(RouterMeta.build(type));
    }

    public ServiceRegistry register(Class<?> type, IRouterProxy proxy, String alias, IFeatureMatcher<?> matcher,
            int priority, int cache) {
        // Returns this so that create and register can be chained.
        meta.assembleService(type, proxy, alias, matcher, priority, cache);
        return this;
    }

    public RouterMeta getMeta() {
        return meta;
    }
}
