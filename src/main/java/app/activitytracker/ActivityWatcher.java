package app.activitytracker;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.logging2.AppLogger;

/**
 * Debug builds' watch over the app's activities taken as one: logs each step of the process
 * lifecycle (first activity created, started, resumed ... last one stopped) once registered.
 */
public final class ActivityWatcher implements LifecycleEventObserver {
    private static volatile ActivityWatcher instance;

    private boolean registered;

    private ActivityWatcher() {
    }

    public static ActivityWatcher getLazyInstance() {
        if (instance == null) {
            synchronized (ActivityWatcher.class) {
                if (instance == null) {
                    instance = new ActivityWatcher();
                }
            }
        }
        return instance;
    }

    public void registerObserver() {
        if (registered) {
            return;
        }
        registered = true;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        AppLogger.getLoggerByTag(ActivityWatcher.class.getSimpleName()).debug(event.name());
    }
}
