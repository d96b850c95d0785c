/*
 * Supplies the Application binding from ServiceModule.getApplication(). It calls the module again
 * on each get() and throws NullPointerException if the module returns null; caching is left to the
 * component.
 */
package app.di;

import android.app.Application;

public final class ApplicationFactory implements dagger.internal.Factory<Application> {
  private final ServiceModule module;

  public ApplicationFactory(ServiceModule module) {
    this.module = module;
  }

  public static ApplicationFactory create(ServiceModule module) {
    return new ApplicationFactory(module);
  }

  public static Application provideApplication(ServiceModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
            module.getApplication());
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }
}
