/*
 * Abstract binding base holding an included BannerContainerBinding, a cover image, four Lottie
 * animations, a progress bar and three text views. The constructor stores them as final fields
 * after a subclass has mapped the view tree. RedPacketBinding supplies these from its slot array
 * and passes 1 as _localFieldCount for the included binding.
 */
package app.ui.redpacket.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class RedPacketDialogBaseBinding extends ViewDataBinding {
  @NonNull
  public final BannerContainerBinding redPacketBottom;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final LottieAnimationView successAnimation;

  @NonNull
  public final LottieAnimationView coinAnimation;

  @NonNull
  public final LottieAnimationView effectAnimation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView descText;

  public RedPacketDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerContainerBinding redPacketBottom, ImageView coverImage,
      LottieAnimationView loadingAnimation, LottieAnimationView successAnimation,
      LottieAnimationView coinAnimation, LottieAnimationView effectAnimation,
      ProgressBar progressBar, TextView titleText, TextView countText, TextView descText, View view1,
      View view2) {
    // The binding component, root and local field count go to ViewDataBinding, which sizes its
    // observer slots from that count, before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // redPacketBottom must be non-null, because RedPacketBinding calls it directly in
    // invalidateAll, hasPendingBindings and setLifecycleOwner.
    this.redPacketBottom = redPacketBottom;
    this.coverImage = coverImage;
    this.loadingAnimation = loadingAnimation;
    this.successAnimation = successAnimation;
    this.coinAnimation = coinAnimation;
    this.effectAnimation = effectAnimation;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.countText = countText;
    this.descText = descText;
  }
}
