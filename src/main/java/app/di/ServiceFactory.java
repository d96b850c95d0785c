/*
 * Supplies the ActionTarget binding by returning ServiceModule.getComponentRef() on each get(),
 * throwing NullPointerException if that reference is null. AppComponentImpl wraps this factory, so
 * getService() keeps returning the first object obtained.
 */
package app.di;

import app.ui.base6.ActionTarget;

public final class ServiceFactory implements dagger.internal.Factory<ActionTarget> {
    private final ServiceModule module;

    public ServiceFactory(ServiceModule module) {
        this.module = module;
    }

    public static ServiceFactory create(ServiceModule module) {
        return new ServiceFactory(module);
    }

    public static ActionTarget provideService(ServiceModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                module.getComponentRef());
    }

    @Override
    public ActionTarget get() {
        return provideService(module);
    }
}
