package app.fragment.proxy;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.IDPWidget;

/**
 * Base of the content host's screens: one {@link FragmentDelegate} shown through an androidx fragment
 * ({@link #getFragment}) or a framework {@link ProxyFragment} ({@link #getFragment2}). It builds its view from
 * {@link #getContentLayout} (a layout id or a view), hands it to {@link #onViewCreated(View)}, then runs
 * {@link #initData} (with the state saved at creation) and {@link #loadData}, and tells its subclass when the page
 * is shown or hidden.
 * Where the screens name one hook differently, the base keeps the fullest name (getContentLayout,
 * getHostActivity, getArguments, initData(Bundle), loadData, onFragmentShow/onFragmentHide).
 */
public abstract class BaseFragmentView extends FragmentDelegate implements ContextProvider, IDPWidget {
    public View rootView;
    public Fragment supportFragment;
    public android.app.Fragment frameworkFragment;
    public boolean viewAlive;
    public boolean userVisibleHint = true;
    public boolean pageHidden;
    public boolean pageResumed;
    public boolean pageShown;
    public Bundle savedState;
    /** Asked, when set, whether the host shows the page to the user. */
    public VisibilityCheck visibilityCheck;

    /** Tells whether the host shows the page to the user. */
    public interface VisibilityCheck {
        boolean isVisibleToUser();
    }

    /** A layout id or a ready view. */
    public abstract Object getContentLayout();

    public void onViewCreated(View view) {
    }

    public void initData(@Nullable Bundle savedInstanceState) {
    }

    public void loadData() {
    }

    public void onFragmentShow() {
    }

    public void onFragmentHide() {
    }

    public void onFragmentInvisible() {
    }

    public void onFragmentAttach() {
    }

    public void onFragmentReset() {
    }

    public void onResumeData() {
    }

    public void destroy() {
    }

    /** The view is gone: drops what the page set up for it. */
    public void release() {
    }

    public Fragment getFragment() {
        if (supportFragment == null) {
            supportFragment = new SupportFragment(this);
        }
        return supportFragment;
    }

    public android.app.Fragment getFragment2() {
        if (frameworkFragment == null) {
            ProxyFragment fragment = new ProxyFragment();
            fragment.setDelegate(this);
            frameworkFragment = fragment;
        }
        return frameworkFragment;
    }

    public Activity getHostActivity() {
        if (supportFragment != null) return supportFragment.getActivity();
        return frameworkFragment != null ? frameworkFragment.getActivity() : null;
    }

    /** The host activity, under the name the author page calls it by. */
    public Activity getHostContext() {
        return getHostActivity();
    }

    @Override
    public Context getContext() {
        if (supportFragment != null) return supportFragment.getContext();
        return frameworkFragment != null ? frameworkFragment.getActivity() : null;
    }

    @Override
    public Resources getResources() {
        Context context = getContext();
        return context != null ? context.getResources() : null;
    }

    @Nullable
    @Override
    public Bundle getArguments() {
        if (supportFragment != null) return supportFragment.getArguments();
        return frameworkFragment != null ? frameworkFragment.getArguments() : null;
    }

    /** Lays a view over the page (the page's root must be a view group). */
    public void addFloatView(View view) {
        if (view != null && rootView instanceof ViewGroup) ((ViewGroup) rootView).addView(view);
    }

    /** The manager of the pages shown inside this one, when it is shown through an androidx fragment. */
    public androidx.fragment.app.FragmentManager getSupportFragmentManager() {
        return supportFragment != null ? supportFragment.getChildFragmentManager() : null;
    }

    /** The manager of the pages shown inside this one, when it is shown through a framework fragment. */
    public android.app.FragmentManager getAppFragmentManager() {
        return frameworkFragment != null ? frameworkFragment.getChildFragmentManager() : null;
    }

    /** Hands the arguments to the host fragment the page was made with. */
    public void setArguments(Bundle args) {
        if (supportFragment != null) supportFragment.setArguments(args);
        if (frameworkFragment != null) frameworkFragment.setArguments(args);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return rootView != null ? (T) rootView.findViewById(id) : null;
    }

    public boolean isViewAlive() {
        return viewAlive && rootView != null;
    }

    public boolean isUserVisible() {
        return userVisibleHint && !pageHidden && (visibilityCheck == null || visibilityCheck.isVisibleToUser());
    }

    public void setVisibilityCheck(VisibilityCheck visibilityCheck) {
        this.visibilityCheck = visibilityCheck;
    }

    /** Whether the page is shown now: resumed and visible to the user. */
    public boolean isShown() {
        return pageShown;
    }

    /** Whether the page is shown through an androidx fragment (else a framework one). */
    public boolean useSupportFragmentManager() {
        return supportFragment != null;
    }

    @Override
    public void onAttach(Context context) {
        onFragmentAttach();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        savedState = savedInstanceState;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Object layout = getContentLayout();
        if (layout instanceof View) {
            rootView = (View) layout;
        } else if (layout instanceof Integer) {
            rootView = inflater.inflate((Integer) layout, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        rootView = view;
        onViewCreated(view);
        viewAlive = true;
        initData(savedState);
        loadData();
    }

    @Override
    public void onResume() {
        pageResumed = true;
        onResumeData();
        updateShown();
    }

    @Override
    public void onPause() {
        pageResumed = false;
        updateShown();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisibleHint = isVisibleToUser;
        updateShown();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        pageHidden = hidden;
        updateShown();
    }

    @Override
    public void onDestroyView() {
        viewAlive = false;
        release();
    }

    @Override
    public void onDestroy() {
        destroy();
    }

    @Override
    public void onDetach() {
        onFragmentReset();
    }

    /** Shown while resumed and visible; leaving that state hides the page, and a page the user no longer sees is invisible. */
    private void updateShown() {
        boolean show = pageResumed && isUserVisible();
        if (show == pageShown) return;
        pageShown = show;
        if (show) {
            onFragmentShow();
        } else {
            onFragmentHide();
            if (!isUserVisible()) onFragmentInvisible();
        }
    }

    /** The androidx host that forwards its lifecycle to the delegate, as {@link ProxyFragment} does for the framework one. */
    public static class SupportFragment extends Fragment {
        private final FragmentDelegate delegate;

        public SupportFragment() {
            this(null);
        }

        public SupportFragment(FragmentDelegate delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onAttach(@NonNull Context context) {
            super.onAttach(context);
            if (delegate != null) delegate.onAttach(context);
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (delegate != null) delegate.onCreate(savedInstanceState);
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            if (delegate != null) return delegate.onCreateView(inflater, container, savedInstanceState);
            return super.onCreateView(inflater, container, savedInstanceState);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            if (delegate != null) delegate.onViewCreated(view, savedInstanceState);
        }

        @Override
        public void onResume() {
            super.onResume();
            if (delegate != null) delegate.onResume();
        }

        @Override
        public void onPause() {
            super.onPause();
            if (delegate != null) delegate.onPause();
        }

        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            if (delegate != null) delegate.setUserVisibleHint(isVisibleToUser);
        }

        @Override
        public void onHiddenChanged(boolean hidden) {
            super.onHiddenChanged(hidden);
            if (delegate != null) delegate.onHiddenChanged(hidden);
        }

        @Override
        public void onSaveInstanceState(@NonNull Bundle outState) {
            super.onSaveInstanceState(outState);
            if (delegate != null) delegate.onSaveInstanceState(outState);
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            if (delegate != null) delegate.onDestroyView();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            if (delegate != null) delegate.onDestroy();
        }

        @Override
        public void onDetach() {
            super.onDetach();
            if (delegate != null) delegate.onDetach();
        }
    }
}
