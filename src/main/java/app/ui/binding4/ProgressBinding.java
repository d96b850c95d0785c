/*
 * Declares the views of a progress layout: a Lottie animation view, a progress TextView, and the
 * binding of an included layout, held as toolbarLayout of type CardContentBinding. Because the
 * included part is itself a binding, its own views are reached through that field rather than
 * directly.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBinding extends ViewDataBinding {
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animationView;

  @NonNull
  public final android.widget.TextView progressText;

  @NonNull
  public final ui.databinding.layout.CardContentBinding toolbarLayout;

  protected ProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.airbnb.lottie.LottieAnimationView animationView,
      android.widget.TextView progressText,
      ui.databinding.layout.CardContentBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.progressText = progressText;
    this.toolbarLayout = toolbarLayout;
  }
}
