/*
 * Gives each lifecycle callback that ProxyFragment forwards a do-nothing default, so a subclass
 * overrides only the callbacks it needs. ProxyFragment calls most of these after its own
 * superclass call, while onCreateView's return value replaces the fragment's view whenever a
 * delegate is set.
 */
package app.fragment.proxy;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Receives the lifecycle calls forwarded by {@link ProxyFragment}; every method does nothing by default.
 */
public class FragmentDelegate {

    @Nullable
    public Bundle getArguments() {
        // Null unless a subclass overrides it.
        return null;
    }

    public Resources getResources() {
        // Also null unless a subclass supplies its own resources.
        return null;
    }

    // region Fragment Lifecycle Methods

    public void onHiddenChanged(boolean hidden) {
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    public void onAttach(Context context) {
    }

    public void onDetach() {
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
    }

    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {

    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

    }

    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                  @Nullable Bundle savedInstanceState) {
        // Returning null matters: ProxyFragment returns this value instead of falling back to its
        // superclass, so a fragment holding this default delegate shows no view.
        return null;
    }

    public void onSaveInstanceState(@Nullable Bundle outState) {
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroyView() {

    }

    public void onDestroy() {
    }

    // endregion
}
