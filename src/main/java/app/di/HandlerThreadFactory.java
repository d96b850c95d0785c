/*
 * Provides the HandlerThread from ServiceModule.getHandlerThread(). The static
 * provideHandlerThread can be called without a factory instance; get() just passes the stored
 * module to it. A null thread triggers NullPointerException.
 */
package app.di;

import android.os.HandlerThread;

public final class HandlerThreadFactory implements dagger.internal.Factory<HandlerThread> {
    private final ServiceModule module;

    public HandlerThreadFactory(ServiceModule module) {
        this.module = module;
    }

    public static HandlerThreadFactory create(ServiceModule module) {
        return new HandlerThreadFactory(module);
    }

    public static HandlerThread provideHandlerThread(ServiceModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.getHandlerThread());
    }

    @Override
    public HandlerThread get() {
        return provideHandlerThread(module);
    }
}
