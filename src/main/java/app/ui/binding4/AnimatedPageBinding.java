/*
 * Holds the four views of an animated page, each stored once by a subclass through the protected
 * constructor: a Lottie animation view, a container View, and subtitle and title TextViews. No
 * factories or bindable variables are declared.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AnimatedPageBinding extends ViewDataBinding {
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animationView;

  @NonNull
  public final android.view.View container;

  @NonNull
  public final android.widget.TextView subtitleView;

  @NonNull
  public final android.widget.TextView titleView;

  protected AnimatedPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.airbnb.lottie.LottieAnimationView animationView,
      android.view.View container,
      android.widget.TextView subtitleView,
      android.widget.TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.container = container;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }
}
