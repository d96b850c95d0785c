/*
 * Builds the dependency graph. Builder takes a required ServiceModule, and build() creates
 * AppComponentImpl, whose constructor wraps one factory per binding in a DoubleCheck provider.
 * Each getter forwards to its provider, so the first call runs the module method and later calls
 * return that same object. StatusManager is the only binding that depends on another: it receives
 * the Application provider rather than an Application value.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import app.status.StatusManager;
import app.ui.base6.ActionTarget;
import app.ui.base6.AppStateMonitor;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppComponentBuilder {
    private AppComponentBuilder() {
    }

    public static AppComponentBuilder.Builder builder() {
        return new AppComponentBuilder.Builder();
    }

    public static final class AppComponentImpl implements AppComponent {
        private final AppComponentImpl self;

        private Provider<Context> context;
        private Provider<Application> application;

        private Provider<ActionTarget> service;

        private Provider<HandlerThread> handlerThread;

        private Provider<Handler> handler;

        private Provider<Gson> gson;

        private Provider<app.ui.base6.AppStateMonitor> appStatus;

        private Provider<StatusManager> statusManager;

        // Each binding is wrapped so its module method runs only once.
        private void initialize(final ServiceModule appComponent) {
            // Assigned before statusManager, which captures this field's current value when its
            // factory is created; moving this line later would hand that factory null.
            this.application = DoubleCheck.provider(app.di.ApplicationFactory.create(appComponent));
            this.service = DoubleCheck.provider(app.di.ServiceFactory.create(appComponent));
            this.context = DoubleCheck.provider(app.di.ContextFactory.create(appComponent));
            this.handlerThread = DoubleCheck.provider(app.di.HandlerThreadFactory.create(appComponent));
            this.handler = DoubleCheck.provider(app.di.HandlerFactory.create(appComponent));
            this.appStatus = DoubleCheck.provider(app.di.AppStatusFactory.create(appComponent));

            this.gson = DoubleCheck.provider(app.di.GsonFactory.create(appComponent));

            // Passing the memoized application provider means StatusManager is built with the same
            // Application instance that getApplication() returns.
            this.statusManager = DoubleCheck.provider(app.di.StatusManagerFactory.create(appComponent, application));
        }

        @Override
        public AppStateMonitor getAppStatus() {
            return this.appStatus.get();
        }

        @Override
        public Context getContext() {
            return this.context.get();
        }

        @Override
        public Gson getGson() {
            return this.gson.get();
        }

        @Override
        public void injectService(ActionTarget component) {
        }

        @Override
        public ActionTarget getService() {
            return this.service.get();
        }

        @Override
        public Handler getHandler() {
            return this.handler.get();
        }

        @Override
        public StatusManager getStatusManager() {
            return this.statusManager.get();
        }

        @Override
        public HandlerThread getHandlerThread() {
            return this.handlerThread.get();
        }

        @Override
        public Application getApplication(){
            return this.application.get();
        }

        /**
         * Private, so instances come only from Builder.build(). initialize runs eagerly here but
         * creates no bound objects, since DoubleCheck defers each module call until its provider's
         * first get().
         */
        private AppComponentImpl(final app.di.ServiceModule appComponent) {
            this.self = this;
            initialize(appComponent);
        }
    }

    public static final class Builder {
        private app.di.ServiceModule serviceModule;

        private Builder() {
        }

        public AppComponentBuilder.Builder appComponent(final app.di.ServiceModule appComponent) {
            // Rejects null at once with a NullPointerException instead of failing later in
            // build().
            this.serviceModule = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public app.di.AppComponent build() {
            // Throws IllegalStateException if appComponent(...) was never called, so build()
            // cannot produce a graph without its module.
            Preconditions.checkBuilderRequirement(serviceModule, app.di.ServiceModule.class);
            return new app.di.AppComponentBuilder.AppComponentImpl(this.serviceModule);
        }
    }
}
