/*
 * Declares what the dependency graph exposes: Android objects, threading helpers, Gson, status
 * tracking and the service, plus an injection hook that AppComponentBuilder implements.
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

public interface AppComponent {
    Context getContext();
    Gson getGson();
    AppStateMonitor getAppStatus();
    ActionTarget getService();
    Handler getHandler();
    StatusManager getStatusManager();
    HandlerThread getHandlerThread();
    Application getApplication();

    void injectService(ActionTarget service);
}
