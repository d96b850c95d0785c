/*
 * Holds the views of a tab layout for Android data binding: a ConstraintLayout container, a
 * ViewPager and a BottomNavigationView, exposed as final fields. Static factories bind an existing
 * view of layout dsc or inflate that layout. Every overload lacking a component argument forwards
 * to a component-taking one using DataBindingUtil's default component, and the result is cast to
 * this type.
 */
package app.core.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ginkgo.android.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class TabPagerBinding extends ViewDataBinding {

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Views must arrive in the order bottom navigation, container, pager; i is forwarded to
     * ViewDataBinding as the local field count.
     */
    public TabPagerBinding(Object component, View view, int i, BottomNavigationView bottomNavigation,
                          ConstraintLayout constraintLayout, ViewPager viewPager) {
        super(component, view, i);
        this.bottomNavigation = bottomNavigation;
        this.container = constraintLayout;
        this.viewPager = viewPager;
    }

    public static TabPagerBinding bindView(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabPagerBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (TabPagerBinding) bind(component, view, R.layout.dsc);
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TabPagerBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (TabPagerBinding) inflateInternal(inflater, R.layout.dsc, null, false, component);
    }

    @NonNull
    public static TabPagerBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean
            inflateChild) {
        return inflateInto(inflater, parent, inflateChild, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TabPagerBinding inflateInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean
            inflateChild, @Nullable Object component) {
        // With a parent and inflateChild true, the root is attached to that parent; with false,
        // the parent only supplies layout params.
        return (TabPagerBinding) inflateInternal(inflater, R.layout.dsc, parent, inflateChild, component);
    }
}
