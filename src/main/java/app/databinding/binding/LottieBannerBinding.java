/*
 * Gives typed access to the seven views of layout p2r: a close button, a description, an icon, a
 * logo image, a Lottie animation view, a media frame and a title. Callers inflate the layout or
 * wrap an existing root with bind, always through the default binding component. The concrete
 * subclass locates each view by ID and passes them, in the constructor's order, to the final
 * fields.
 */
package app.databinding.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class LottieBannerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeButton;

  @NonNull
  public final android.widget.TextView descText;

  @NonNull
  public final android.widget.ImageView iconImage;

  @NonNull
  public final android.widget.ImageView logoImage;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lottieView;

  @NonNull
  public final android.widget.FrameLayout mediaContainer;

  @NonNull
  public final android.widget.TextView titleText;

  protected LottieBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView closeButton,
      android.widget.TextView descText,
      android.widget.ImageView iconImage,
      android.widget.ImageView logoImage,
      com.airbnb.lottie.LottieAnimationView lottieView,
      android.widget.FrameLayout mediaContainer,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.descText = descText;
    this.iconImage = iconImage;
    this.logoImage = logoImage;
    this.lottieView = lottieView;
    this.mediaContainer = mediaContainer;
    this.titleText = titleText;
  }

  @NonNull
  public static LottieBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Because the parent is null and the view is not attached, the root's XML layout params are
    // not applied here.
    return ViewDataBinding.<LottieBannerBinding>inflateInternal(inflater, R.layout.p2r, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LottieBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<LottieBannerBinding>inflateInternal(inflater, R.layout.p2r, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static LottieBannerBinding bind(@NonNull View view) {
    // The view must be the root of p2r, because the binding is chosen by that layout ID.
    return (LottieBannerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.p2r);
  }
}
