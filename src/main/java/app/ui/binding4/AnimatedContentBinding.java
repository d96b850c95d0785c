/*
 * Gives typed access to the views of layout R.layout.mg9: a Lottie animation view, the binding of
 * an included card-content layout and a frame layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads attach to an already
 * inflated view. Overloads without a component argument pass DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated ones that take it.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ui.databinding.layout.CardContentBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.ginkgo.android.R;

public abstract class AnimatedContentBinding extends ViewDataBinding {

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final CardContentBinding contentBinding;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Stores view references the caller has already located; _localFieldCount is passed on unchanged
   * to ViewDataBinding.
   */
  public AnimatedContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, CardContentBinding contentBinding, FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.contentBinding = contentBinding;
    this.frameLayout = frameLayout;
  }

  @NonNull
  public static AnimatedContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AnimatedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns a root that is not attached to any view
    // group, so the caller must add it.
    return ViewDataBinding.<AnimatedContentBinding>inflateInternal(inflater, R.layout.mg9, null, false, component);
  }

  @NonNull
  public static AnimatedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AnimatedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<AnimatedContentBinding>inflateInternal(inflater, R.layout.mg9, parent, attachToParent, component);
  }

  public static AnimatedContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnimatedContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is handed to ViewDataBinding.bind so it can pick the binding for R.layout.mg9;
    // the result is cast to this type.
    return (AnimatedContentBinding)bind(component, view, R.layout.mg9);
  }
}
