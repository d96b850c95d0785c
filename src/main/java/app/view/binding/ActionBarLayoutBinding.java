/*
 * Holds typed references to the six views of one action-bar layout and produces them either by
 * inflating that layout or by wrapping a view already inflated from it. Each overload without a
 * component argument fetches the default binding component from DataBindingUtil and delegates to
 * the overload that takes one. Only those component-taking overloads name the layout resource and
 * reach ViewDataBinding.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

/**
 * 布局绑定类
 */
public abstract class ActionBarLayoutBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatImageButton menuButton;

  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * A subclass calls this with views it has already located in the inflated hierarchy. The first
   * three arguments go unchanged to ViewDataBinding, which keeps the component, the root view and
   * the count of observed local fields.
   */
  public ActionBarLayoutBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final FrameLayout frameLayout, final View divider,
      final ConstraintLayout titleContainer, final AppCompatButton actionButton,
      final AppCompatImageButton menuButton, final ConstraintLayout rootContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.divider = divider;
    this.titleContainer = titleContainer;
    this.actionButton = actionButton;
    this.menuButton = menuButton;
    this.rootContainer = rootContainer;
  }

  @NonNull
  public static ActionBarLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // The caller controls attachment. With attachToRoot false the parent only supplies layout
    // parameters and the caller must add the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionBarLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
    // Routes to the overload that passes a null parent and false, so the root comes back detached
    // and without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionBarLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return ViewDataBinding.<ActionBarLayoutBinding>inflateInternal(inflater, R.layout.y2v, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActionBarLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    return ViewDataBinding.<ActionBarLayoutBinding>inflateInternal(inflater, R.layout.y2v, root, attachToRoot, component);
  }

  public static ActionBarLayoutBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionBarLayoutBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The view must come from this same layout. The binding instance is produced by the library's
    // registered mappers and cast to this type.
    return (ActionBarLayoutBinding)bind(component, view, R.layout.y2v);
  }
}
