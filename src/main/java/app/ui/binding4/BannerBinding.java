/*
 * Exposes the six views of a banner layout, from the ad container down to the action button, as
 * final typed fields that the subclass fills once in the constructor.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BannerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.ImageView imageView;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animationView;

  @NonNull
  public final android.widget.TextView actionButton;

  /**
   * Takes the views in the same order as the fields. It passes the binding component, the root and
   * the count of observed local fields on to ViewDataBinding before storing the views.
   */
  protected BannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer, android.widget.ImageView imageView,
      android.widget.TextView titleText, android.widget.TextView subtitleText,
      com.airbnb.lottie.LottieAnimationView animationView, android.widget.TextView actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.animationView = animationView;
    this.actionButton = actionButton;
  }
}
