// Stand-in for the content SDK's foreground tracker (counts started activities).
package com.bytedance.sdk.dp.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ActivityLifecycleHelper implements Application.ActivityLifecycleCallbacks {
    private static final ActivityLifecycleHelper INSTANCE = new ActivityLifecycleHelper();
    private final List<DefaultActivityLifecycleCallback> callbacks = new CopyOnWriteArrayList<>();
    private boolean registered;
    private int started;

    public static ActivityLifecycleHelper getInstance() { return INSTANCE; }

    public boolean isForeground() { return started > 0; }

    public void registerCallback(DefaultActivityLifecycleCallback callback) {
        Context c = InnerManager.getContext();
        if (!registered && c instanceof Application) { ((Application) c).registerActivityLifecycleCallbacks(this); registered = true; }
        callbacks.add(callback);
    }

    @Override public void onActivityCreated(Activity a, Bundle b) { for (DefaultActivityLifecycleCallback c : callbacks) c.onActivityCreated(a, b); }
    @Override public void onActivityStarted(Activity a) { started++; for (DefaultActivityLifecycleCallback c : callbacks) c.onActivityStarted(a); }
    @Override public void onActivityResumed(Activity a) { for (DefaultActivityLifecycleCallback c : callbacks) c.onActivityResumed(a); }
    @Override public void onActivityPaused(Activity a) { for (DefaultActivityLifecycleCallback c : callbacks) c.onActivityPaused(a); }
    @Override public void onActivityStopped(Activity a) { if (started > 0) started--; for (DefaultActivityLifecycleCallback c : callbacks) c.onActivityStopped(a); }
    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { for (DefaultActivityLifecycleCallback c : callbacks) c.onActivitySaveInstanceState(a, b); }
    @Override public void onActivityDestroyed(Activity a) { for (DefaultActivityLifecycleCallback c : callbacks) c.onActivityDestroyed(a); }

    public static class DefaultActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {
        @Override public void onActivityCreated(Activity a, Bundle b) {}
        @Override public void onActivityStarted(Activity a) {}
        @Override public void onActivityResumed(Activity a) {}
        @Override public void onActivityPaused(Activity a) {}
        @Override public void onActivityStopped(Activity a) {}
        @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
        @Override public void onActivityDestroyed(Activity a) {}
    }
}
