package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TutorialBinding extends ViewDataBinding {
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animationView;

  @NonNull
  public final android.widget.TextView counterText;

  @NonNull
  public final android.widget.TextView progressText;

  @NonNull
  public final android.widget.FrameLayout toolbarLayout;

  protected TutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.airbnb.lottie.LottieAnimationView animationView,
      android.widget.TextView counterText,
      android.widget.TextView progressText,
      android.widget.FrameLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.counterText = counterText;
    this.progressText = progressText;
    this.toolbarLayout = toolbarLayout;
  }
}
