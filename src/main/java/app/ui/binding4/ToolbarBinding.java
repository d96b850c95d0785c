/*
 * Exposes the toolbar layout's Lottie animation view, a frame layout and the included
 * CardContentBinding. The included part is a child binding rather than a view, so the views inside
 * the include are reached through its own fields.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animationView;

  @NonNull
  public final android.widget.FrameLayout frameLayout;

  @NonNull
  public final ui.databinding.layout.CardContentBinding toolbarLayout;

  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.airbnb.lottie.LottieAnimationView animationView,
      android.widget.FrameLayout frameLayout,
      ui.databinding.layout.CardContentBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.frameLayout = frameLayout;
    this.toolbarLayout = toolbarLayout;
  }
}
