/*
 * Holds the four views of a refreshable list layout and provides the static ways to create the
 * binding. Every inflate overload ends in ViewDataBinding.inflateInternal, and every bind overload
 * ends in ViewDataBinding.bind, all with the same layout resource. Overloads without a component
 * argument fetch DataBindingUtil's default component and hand it to the deprecated overloads that
 * take one. Subclasses locate the views and pass them to the constructor, which stores them in the
 * public final fields.
 */
package app.ui.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.appcompat.widget.refresh.recycler.XRecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class FragmentRefreshListBinding extends ViewDataBinding {
  @NonNull
  public final ItemCardBinding headerBinding;

  @NonNull
  public final XSwipeRefreshLayout refreshLayout;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  public FragmentRefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemCardBinding headerBinding, XSwipeRefreshLayout refreshLayout,
      XRecyclerView recyclerView, ConstraintLayout rootLayout) {
    // The local field count tells the base class how many observed fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static FragmentRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the view comes back detached, and the caller must add
    // it to a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.es5, null, false, component);
  }

  @NonNull
  public static FragmentRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.es5, root, attachToRoot, component);
  }

  public static FragmentRefreshListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRefreshListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view that was inflated from this same layout resource.
    return (FragmentRefreshListBinding) ViewDataBinding.bind(component, view, R.layout.es5);
  }
}
