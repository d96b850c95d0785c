/*
 * Provides static factories that either inflate a layout exposing no views and no bindable
 * variables, or bind to an existing instance of that layout, and return the binding object for it.
 * Overloads without a component argument forward with DataBindingUtil.getDefaultComponent(). Every
 * path ends in inflateInternal or bind with the same layout resource.
 */
package ui.databinding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class EmptyStateBinding extends ViewDataBinding {
  /**
   * Only passes the root and the observable field count on to ViewDataBinding, because there are
   * no view fields to fill.
   */
  public EmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout attributes of the root element that depend on a parent are
    // not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmptyStateBinding>inflateInternal(inflater, R.layout.bjc, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EmptyStateBinding>inflateInternal(inflater, R.layout.bjc, null, false, component);
  }

  public static EmptyStateBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyStateBinding bindView(@NonNull View view, @Nullable Object component) {
    // Reuses an already inflated view of this layout instead of inflating a new one, and casts the
    // binding built for it.
    return (EmptyStateBinding)bind(component, view, R.layout.bjc);
  }
}
