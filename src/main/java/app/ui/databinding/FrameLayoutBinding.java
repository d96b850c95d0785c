/*
 * Declares the binding type for layout R.layout.b8h, whose only exposed view is the FrameLayout in
 * root. Each inflate overload ends in ViewDataBinding.inflateInternal with that layout id. Each
 * bind overload wraps an already inflated view through bind with the same id. The shorter forms
 * pass DataBindingUtil.getDefaultComponent() as the component.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class FrameLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout root;

  public FrameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  @NonNull
  public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root. With a null root, no layout params are
    // taken from a parent.
    return ViewDataBinding.<FrameLayoutBinding>inflateInternal(inflater, R.layout.b8h, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrameLayoutBinding>inflateInternal(inflater, R.layout.b8h, null, false, component);
  }

  public static FrameLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrameLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the b8h layout for the cast to hold.
    return (FrameLayoutBinding)bind(component, view, R.layout.b8h);
  }
}
