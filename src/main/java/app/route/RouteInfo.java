package app.route;

import android.content.Intent;

import com.didi.drouter.store.IRouterProxy;

import app.activityresult.ActionProvider;
import app.activityresult.BaseCheck;

/** One entry of the route pipeline's table: what a route or check opens, how it is made, and how it runs. */
public class RouteInfo {
    /** The kind of a request check (the executor's route kinds are 1 to 4). */
    public static final int requested = 5;

    private final int type;
    private Class<?> targetClass;
    private IRouterProxy factory;
    private int priority;
    private boolean preload;
    private int scope;
    private String className;
    private Intent intent;
    private ActionProvider actionProvider;
    private Class<? extends BaseCheck>[] interceptorClasses;
    private String[] interceptorNames;
    private int threadMode;
    private boolean delayed;

    private RouteInfo(int type) {
        this.type = type;
    }

    public static RouteInfo create(int type) {
        return new RouteInfo(type);
    }

    /** Sets up a check: its class, the factory that makes it, its priority, whether it runs before every route, and how long its instance is kept (0 none, 1 weakly, 2 for good). */
    public RouteInfo configure(Class<? extends BaseCheck> checkClass, IRouterProxy factory, int priority, boolean preload, int scope) {
        this.targetClass = checkClass;
        this.className = checkClass.getName();
        this.factory = factory;
        this.priority = priority;
        this.preload = preload;
        this.scope = scope;
        return this;
    }

    public int getType() {
        return type;
    }

    public Class<?> getTargetClass() {
        return targetClass;
    }

    public String getClassName() {
        return className;
    }

    public String getRouteName() {
        return targetClass != null ? targetClass.getSimpleName() : className;
    }

    public IRouterProxy getFactory() {
        return factory;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isPreload() {
        return preload;
    }

    public int getScope() {
        return scope;
    }

    public Intent getIntent() {
        return intent;
    }

    public ActionProvider getActionProvider() {
        return actionProvider;
    }

    public Class<? extends BaseCheck>[] getInterceptorClasses() {
        return interceptorClasses;
    }

    public String[] getInterceptorNames() {
        return interceptorNames;
    }

    public int getThreadMode() {
        return threadMode;
    }

    public boolean isDelayed() {
        return delayed;
    }
}
