package app.route;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The route pipeline's table of checks, keyed by their class or by their name. */
public class RouteRegistry {
    private static final Map<Object, RouteInfo> routes = new ConcurrentHashMap<>();

    public static Map<Object, RouteInfo> getRoutes() {
        return routes;
    }
}
