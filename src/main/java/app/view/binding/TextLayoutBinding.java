/*
 * Wraps a layout holding a ConstraintLayout container and a TextView, and exposes both as final
 * fields. Every inflate and bind overload that lacks a component obtains DataBindingUtil's default
 * one and forwards to the variant that names the layout resource.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

/**
 * 文本布局绑定类
 */
public abstract class TextLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView textView;

  /**
   * Called from a subclass with the two views already found. ViewDataBinding receives the
   * component, the root view and the count of observed local fields.
   */
  public TextLayoutBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final ConstraintLayout container, final TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.textView = textView;
  }

  @NonNull
  public static TextLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // root may be null. When it is, attachToRoot has nothing to attach to and the root comes back
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters from a container are not applied until the
    // caller adds the view somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return ViewDataBinding.<TextLayoutBinding>inflateInternal(inflater, R.layout.r6d, null, false, component);
  }

  @NonNull
  @Deprecated
  public static TextLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    return ViewDataBinding.<TextLayoutBinding>inflateInternal(inflater, R.layout.r6d, root, attachToRoot, component);
  }

  public static TextLayoutBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextLayoutBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The view must have been inflated from this text layout. The binding returned by the
    // library's lookup is cast to this type.
    return (TextLayoutBinding)bind(component, view, R.layout.r6d);
  }
}
