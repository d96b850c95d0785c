/*
 * Supplies the Handler binding from ServiceModule.createMainHandler(). Without a wrapper, each
 * get() would call that method again; AppComponentImpl memoizes it. A null handler fails at once
 * with NullPointerException.
 */
package app.di;

import android.os.Handler;

public final class HandlerFactory implements dagger.internal.Factory<Handler> {
    private final ServiceModule module;

    public HandlerFactory(ServiceModule module) {
        this.module = module;
    }

    public static HandlerFactory create(ServiceModule module) {
        return new HandlerFactory(module);
    }

    public static Handler provideHandler(ServiceModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                module.createMainHandler());
    }

    @Override
    public Handler get() {
        return provideHandler(module);
    }
}
