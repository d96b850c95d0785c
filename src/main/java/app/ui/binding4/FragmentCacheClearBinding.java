/*
 * Holds typed references to a cache-clearing screen: two Lottie animation views, a text showing a
 * size, and the binding of an included layout used as its toolbar. toolbarLayout is itself a
 * binding rather than a view, so the included layout's own views are reached through it.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCacheClearBinding extends ViewDataBinding {
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lottieAnimation;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lottieSweep;

  @NonNull
  public final android.widget.TextView sizeText;

  @NonNull
  public final ui.databinding.layout.CardContentBinding toolbarLayout;

  protected FragmentCacheClearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.airbnb.lottie.LottieAnimationView lottieAnimation,
      com.airbnb.lottie.LottieAnimationView lottieSweep,
      android.widget.TextView sizeText,
      ui.databinding.layout.CardContentBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieAnimation = lottieAnimation;
    this.lottieSweep = lottieSweep;
    this.sizeText = sizeText;
    this.toolbarLayout = toolbarLayout;
  }
}
