/*
 * Exposes the FrameLayout, ProgressBar and ConstraintLayout root of layout R.layout.b4p and
 * creates the binding either by inflating that layout or by binding an existing root. The
 * one-argument inflate and bindView helpers route through the deprecated WithComponent variants,
 * passing the default component. ProgressLayoutBindingImpl below passes the located views to the
 * constructor.
 */
package app.ui.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class ProgressLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;


    /**
     * _localFieldCount sizes the set of observed fields the subclass tracks, and
     * ProgressLayoutBindingImpl passes 0. The three views are stored in parameter order.
     */
    public ProgressLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container
        , android.widget.ProgressBar progressBar
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
    }



    public static ProgressLayoutBinding bindView(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ProgressLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ProgressLayoutBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.b4p, null, false, component);
    }

    @NonNull
    public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ProgressLayoutBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // Casts the binding that ViewDataBinding.bind returns for this view. The view must come
        // from R.layout.b4p, or the result is not of this type.
        return (ProgressLayoutBinding)bind(component, view, R.layout.b4p);
    }

    @Deprecated
    @NonNull
    public static ProgressLayoutBinding inflateInGroupWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // viewGroup supplies layout params for the inflated root, and attachToParent decides
        // whether the root is also added to it. Either way the returned binding refers to the
        // inflated layout.
        return (ProgressLayoutBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.b4p, viewGroup, attachToParent, component);
    }
    @NonNull
    public static ProgressLayoutBinding inflateInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateInGroupWithComponent(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
