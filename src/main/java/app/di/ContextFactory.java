/*
 * Exposes the module's Context as a Dagger factory. get() delegates to the static provideContext,
 * which calls getContext() each time and rejects a null result with NullPointerException.
 */
package app.di;

import android.content.Context;

public final class ContextFactory implements dagger.internal.Factory<Context> {
    private final ServiceModule module;

    public ContextFactory(ServiceModule module) {
        this.module = module;
    }

    public static ContextFactory create(ServiceModule module) {
        return new ContextFactory(module);
    }

    public static Context provideContext(ServiceModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                module.getContext());
    }

    @Override
    public Context get() {
        return provideContext(module);
    }
}
