/*
 * Acts as a platform Fragment that passes its lifecycle callbacks on to a replaceable
 * FragmentDelegate, in most overrides calling the superclass first and the delegate second. A null
 * delegate makes every forward a no-op, and onCreateView then falls back to the superclass.
 * Between onAttach and onDetach the fragment keeps lifecycleCallbacks registered with the
 * application returned by Zeus.getAppApplication(), so those callbacks hear activity events only
 * while the fragment is attached.
 */
package app.fragment.proxy;

import android.app.Application;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.pangle.Zeus;

/**
 * Fragment that forwards its lifecycle calls to a {@link FragmentDelegate}.
 */
public class ProxyFragment extends Fragment {

    /**
     * Public and mutable, and each callback reads it afresh, so swapping it takes effect from the
     * next callback onward.
     */
    public FragmentDelegate delegate;
    /**
     * Built once per fragment with a reference back to it; the same instance is passed to both
     * register and unregister, so the pair matches.
     */
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks
            = new LifecycleCallbacks(this);

    public void setDelegate(FragmentDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (delegate != null) {
            delegate.onActivityCreated(savedInstanceState);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Pairs with the unregister in onDetach, keeping each attach balanced by one removal.
        Zeus.getAppApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);

        if (delegate != null) {
            delegate.onAttach(context);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (delegate != null) {
            delegate.onCreate(savedInstanceState);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup
            container, @Nullable Bundle savedInstanceState) {

        // With a delegate, its view is used even when null and the superclass is skipped; without
        // one, the superclass result is returned.
        if (delegate != null) {
            return delegate.onCreateView(inflater, container, savedInstanceState);
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (delegate != null) {
            delegate.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (delegate != null) {
            delegate.onDestroyView();
        }
    }

    @Override
    public void onDetach() {
        // Unregistered first, mirroring onAttach, so the callbacks are removed before the
        // superclass and the delegate handle the detach.
        Zeus.getAppApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);

        super.onDetach();

        if (delegate != null) {
            delegate.onDetach();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (delegate != null) {
            delegate.onHiddenChanged(hidden);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (delegate != null) {
            delegate.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (delegate != null) {
            delegate.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (delegate != null) {
            delegate.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (delegate != null) {
            delegate.onStop();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (delegate != null) {
            delegate.onViewCreated(view, savedInstanceState);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (delegate != null) {
            delegate.onViewStateRestored(savedInstanceState);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (delegate != null) {
            delegate.setUserVisibleHint(isVisibleToUser);
        }
    }

}
