// Stand-in for the content SDK's service registry: without the SDK's plugins every service is an
// inert proxy answering false/0/null (registered implementations win).
package com.bytedance.sdk.dp.utils.service;

import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceManager {
    private static final ServiceManager INSTANCE = new ServiceManager();
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    public static ServiceManager getInstance() { return INSTANCE; }

    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> type) {
        Object s = services.get(type);
        if (s == null && type.isInterface()) {
            s = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
                Class<?> r = m.getReturnType();
                if (m.getDeclaringClass() == Object.class) return m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode") ? System.identityHashCode(p) : type.getName();
                if (r == boolean.class) return false;
                if (r == int.class || r == short.class || r == byte.class || r == char.class) return 0;
                if (r == long.class) return 0L;
                if (r == float.class) return 0f;
                if (r == double.class) return 0d;
                return null;
            });
            services.put(type, s);
        }
        return (T) s;
    }
}
