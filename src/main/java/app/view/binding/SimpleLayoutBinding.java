/*
 * Wraps a layout whose only referenced view is a ConstraintLayout container, offering the same
 * inflate and bind entry points as the other bindings. Calls without a component fall back to
 * DataBindingUtil's default component before the layout resource is handed to ViewDataBinding.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

/**
 * 简单布局绑定类
 */
public abstract class SimpleLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout container;

  /**
   * A subclass passes the located container. The component, root view and observed-field count go
   * to ViewDataBinding first, as Java requires.
   */
  public SimpleLayoutBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static SimpleLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // With attachToRoot false the returned root is not inside root and must be added by the
    // caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SimpleLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return ViewDataBinding.<SimpleLayoutBinding>inflateInternal(inflater, R.layout.cq3, null, false, component);
  }

  @NonNull
  @Deprecated
  public static SimpleLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    return ViewDataBinding.<SimpleLayoutBinding>inflateInternal(inflater, R.layout.cq3, root, attachToRoot, component);
  }

  public static SimpleLayoutBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimpleLayoutBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // Only a view inflated from this layout fits. The library resolves the binding for the layout
    // id, and the result is cast to this type.
    return (SimpleLayoutBinding)bind(component, view, R.layout.cq3);
  }
}
