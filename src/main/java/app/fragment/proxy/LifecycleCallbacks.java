package app.fragment.proxy;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Registered by a {@link ProxyFragment} while it is attached: when its host activity saves its
 * state, the fragment's delegate saves its own (ProxyFragment forwards no onSaveInstanceState).
 */
class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private final ProxyFragment fragment;

    LifecycleCallbacks(ProxyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        FragmentDelegate delegate = fragment.delegate;
        if (delegate != null && activity == fragment.getActivity()) {
            delegate.onSaveInstanceState(outState);
        }
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
    @Override public void onActivityStarted(Activity activity) { }
    @Override public void onActivityResumed(Activity activity) { }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivityDestroyed(Activity activity) { }
}
