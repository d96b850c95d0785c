/*
 * Typed view binding for the anu layout, exposing its two FrameLayout views as final fields. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the same layout id, and the
 * overloads without a component argument pass DataBindingUtil's default component. bind attaches
 * to an already inflated view instead of creating one.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class AnuLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Stores the views the concrete binding has already located; the local field count goes straight
   * to ViewDataBinding.
   */
  public AnuLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, FrameLayout contentFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.contentFrame = contentFrame;
  }

  @NonNull
  public static AnuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AnuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.anu, null, false, component);
  }

  @NonNull
  public static AnuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AnuLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.anu, root, attachToRoot, component);
  }

  public static AnuLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnuLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the anu layout id and narrows it to this type.
    return (AnuLayoutBinding)bind(component, view, R.layout.anu);
  }
}
