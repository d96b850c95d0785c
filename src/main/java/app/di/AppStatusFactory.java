/*
 * Supplies the AppStateMonitor binding by calling the ServiceModule's getProvider() on every
 * get(). Only the component's DoubleCheck wrapper limits this to one call. A null result raises
 * NullPointerException.
 */
package app.di;

public final class AppStatusFactory implements dagger.internal.Factory<app.ui.base6.AppStateMonitor> {
  private final ServiceModule component;

  public AppStatusFactory(ServiceModule component) {
    this.component = component;
  }

  public static AppStatusFactory create(ServiceModule component) {
    return new AppStatusFactory(component);
  }

  public static app.ui.base6.AppStateMonitor provideAppStatus(ServiceModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getProvider());
  }

  @Override
  public app.ui.base6.AppStateMonitor get() {
    return provideAppStatus(component);
  }
}
