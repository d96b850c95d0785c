package app.activityresult;

import android.view.View;

import androidx.fragment.app.Fragment;

/** What a route request found: the route's target class and, for a fragment route, the fragment made for it. */
public class FragmentTask {
    public Class<?> targetClass;
    public Fragment fragment;
    /** The view that a view route made. */
    public View view;
    /** Whether the route's activity was started. */
    public boolean handled;
    private final MediaRequest request;

    FragmentTask(MediaRequest request) {
        this.request = request;
    }

    public Fragment getResult() {
        return fragment;
    }

    /** Makes the target fragment with the request's extras as its arguments, once; null when the route is no fragment. */
    public Fragment create() {
        if (fragment == null && targetClass != null && Fragment.class.isAssignableFrom(targetClass)) {
            try {
                fragment = (Fragment) targetClass.getDeclaredConstructor().newInstance();
                fragment.setArguments(request.getExtras());
            } catch (ReflectiveOperationException e) {
                fragment = null;
            }
        }
        return fragment;
    }

    public String describe() {
        return request.getRequestId() + ' ' + (targetClass == null ? null : targetClass.getName());
    }
}
