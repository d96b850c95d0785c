/*
 * Builds StatusManager by handing an Application to ServiceModule.createRepository. The
 * Application comes from an injected provider that is read at get() time, not when the factory is
 * constructed.
 */
package app.di;

import android.app.Application;

import app.status.StatusManager;

import javax.inject.Provider;

public final class StatusManagerFactory implements dagger.internal.Factory<StatusManager> {
    private final ServiceModule module;
    private final Provider<Application> applicationProvider;

    public StatusManagerFactory(ServiceModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static StatusManagerFactory create(ServiceModule module, Provider<Application> applicationProvider) {
        return new StatusManagerFactory(module, applicationProvider);
    }

    public static StatusManager provideStatusManager(ServiceModule module, Application application) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createRepository(application));
    }

    @Override
    public StatusManager get() {
        // In AppComponentImpl this provider is memoized, so every call passes the same
        // Application. A null StatusManager from createRepository throws NullPointerException.
        return provideStatusManager(module, applicationProvider.get());
    }
}
