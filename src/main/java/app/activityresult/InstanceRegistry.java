/*
 * Creates and caches BaseCheck instances described by RouteRegistry routes and assembles them into
 * priority-ordered queues. The static initializer collects the classes of routes marked preload,
 * whether keyed by class or by a name resolved through findClass. getInstance tries a strong map,
 * then a weak map, and otherwise builds an instance from the route's factory or by reflection. It
 * then caches the new instance according to the route scope. createInterceptors and
 * createPreloadQueue put getInstance results into PriorityQueues ordered by PriorityComparator,
 * which reads priorities back from RouteRegistry.
 */
package app.activityresult;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Queue;
import java.util.Set;

import app.util2.ReflectionHelper;
import app.route.RouteInfo;
import app.route.RouteRegistry;

public class InstanceRegistry {
    /**
     * Instances of routes with scope 2, held strongly; nothing in this class removes them.
     */
    public static final Map<Class<? extends BaseCheck>, BaseCheck> instances = new ArrayMap<>();
    /**
     * Instances of routes with scope 1; once a referent is collected, getInstance builds a new
     * one.
     */
    public static final Map<Class<? extends BaseCheck>, WeakReference<BaseCheck>> weakInstances = new ArrayMap<>();
    /**
     * Filled by the static initializer; a preload route name without a target class adds null,
     * since findClass returns null for it.
     */
    public static final Set<Class<? extends BaseCheck>> preloadClasses = new ArraySet<>();

    static {
        Set<Map.Entry<Object, RouteInfo>> entries = RouteRegistry.getRoutes().entrySet();
        for (Map.Entry<Object, RouteInfo> entry : entries) {
            if (entry.getValue().isPreload()) {
                if (entry.getKey() instanceof String) {
                    preloadClasses.add(findClass((String) entry.getKey()));
                } else {
                    preloadClasses.add((Class<? extends BaseCheck>) entry.getKey());
                }
            }
        }
    }

    public static BaseCheck getInstance(Class<? extends BaseCheck> clazz) {
        BaseCheck mInstance = instances.get(clazz);
        if (mInstance == null) {
            if (weakInstances.containsKey(clazz)) {
                mInstance = weakInstances.get(clazz).get();
            }
        }
        // The lock re-reads both caches so a thread that waited here reuses an instance another
        // thread just cached rather than building a second one.
        if (mInstance == null) {
            synchronized (InstanceRegistry.class) {
                mInstance = instances.get(clazz);
                if (mInstance == null) {
                    if (weakInstances.containsKey(clazz)) {
                        mInstance = weakInstances.get(clazz).get();
                    }
                }
                if (mInstance == null) {
                    // A class with no route gets a default route registered, so later lookups by
                    // this class, such as the one in PriorityComparator, find an entry.
                    RouteInfo info = RouteRegistry.getRoutes().get(clazz);
                    if (info == null) {
                        info = RouteInfo.create(RouteInfo.requested);
                        info.configure(clazz, null, 0, false, 0);
                        RouteRegistry.getRoutes().put(clazz, info);
                    }
                    // Reflection is the fallback when there is no factory or the factory returns
                    // null.
                    mInstance = info.getFactory() != null ? (BaseCheck) info.getFactory().newInstance(null) : null;
                    if (mInstance == null) {
                        mInstance = (BaseCheck) ReflectionHelper.createInstance(clazz);
                    }
                    // Any other scope is cached nowhere, so each call returns a new instance.
                    if (info.getScope() == 2) {
                        instances.put(clazz, mInstance);
                    } else if (info.getScope() == 1) {
                        weakInstances.put(clazz, new WeakReference<>(mInstance));
                    }
                }
            }
        }
        return mInstance;
    }

    /**
     * Returns null when the name has no route.
     */
    public static Class<? extends BaseCheck> findClass(String name) {
        RouteInfo info = RouteRegistry.getRoutes().get(name);
        return info != null ? (Class<? extends BaseCheck>) info.getTargetClass() : null;
    }

    @NonNull
    public static Queue<BaseCheck> createInterceptors(@NonNull RouteInfo config) {
        // A set, so a check listed both by class and by name is created and queued once.
        Set<Class<? extends BaseCheck>> interceptorClasses = new ArraySet<>();
        Class<? extends BaseCheck>[] interceptorsFromClasses = config.getInterceptorClasses();
        if (interceptorsFromClasses != null) {
            interceptorClasses.addAll(Arrays.asList(interceptorsFromClasses));
        }
        String[] interceptorNames = config.getInterceptorNames();
        if (interceptorNames != null) {
            for (String interceptorName : interceptorNames) {
                interceptorClasses.add(findClass(interceptorName));
            }
        }
        // 5 is only the initial capacity; the queue grows as needed.
        Queue<BaseCheck> interceptors = new PriorityQueue<>(5, new PriorityComparator());
        for (Class<? extends BaseCheck> interceptorClass : interceptorClasses) {
            interceptors.add(getInstance(interceptorClass));
        }
        return interceptors;
    }

    @NonNull
    public static Queue<BaseCheck> createPreloadQueue() {
        // Each call builds a new queue because runNext consumes it by polling.
        Set<Class<? extends BaseCheck>> preloadClasses = new ArraySet<>(InstanceRegistry.preloadClasses);
        Queue<BaseCheck> preloadQueue = new PriorityQueue<>(5, new PriorityComparator());
        for (Class<? extends BaseCheck> preloadClass : preloadClasses) {
            preloadQueue.add(getInstance(preloadClass));
        }
        return preloadQueue;
    }

    // Orders checks by descending priority
    public static class PriorityComparator implements Comparator<BaseCheck> {
        public PriorityComparator() {}

        @Override
        public int compare(BaseCheck o1, BaseCheck o2) {
            int first = RouteRegistry.getRoutes().get(o1.getClass()).getPriority();
            int second = RouteRegistry.getRoutes().get(o2.getClass()).getPriority();
            // Higher priority sorts first: priorities 10 and 3 give 3 - 10 = -7, so the
            // priority-10 check is polled before the other.
            return second - first;
        }
    }
}
