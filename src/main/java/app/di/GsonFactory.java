/*
 * Supplies Gson by calling ServiceModule.createGson() on every get(). Only the component's
 * DoubleCheck wrapper makes the graph share one instance. A null return throws
 * NullPointerException.
 */
package app.di;

import com.google.gson.Gson;

public final class GsonFactory implements dagger.internal.Factory<Gson> {
    private final ServiceModule module;

    public GsonFactory(ServiceModule module) {
        this.module = module;
    }

    public static GsonFactory create(ServiceModule module) {
        return new GsonFactory(module);
    }

    public static Gson provideGson(ServiceModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                module.createGson());
    }

    @Override
    public Gson get() {
        return provideGson(module);
    }
}
