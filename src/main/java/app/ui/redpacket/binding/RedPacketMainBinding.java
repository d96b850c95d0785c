/*
 * Abstract holder for a screen combining a nested BannerContainerBinding, an ImageView, four
 * LottieAnimationViews, a ProgressBar and four TextViews. A subclass casts its mapped slots and
 * passes them to the constructor, which stores each one in a same-named final field. Holding the
 * nested binding as a field lets subclasses forward invalidation, lifecycle and execution calls to
 * it.
 */
package app.ui.redpacket.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class RedPacketMainBinding extends ViewDataBinding {
  @NonNull
  public final BannerContainerBinding bannerContainer;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LottieAnimationView openAnimation;

  @NonNull
  public final LottieAnimationView coinAnimation;

  @NonNull
  public final LottieAnimationView rainAnimation;

  @NonNull
  public final LottieAnimationView glowAnimation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView buttonText;

  /**
   * Parameters follow the order subclasses cast their slots. A subclass is expected to pass the
   * nested binding first, so it can register that binding as a child.
   */
  public RedPacketMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerContainerBinding bannerContainer, ImageView closeIcon,
      LottieAnimationView openAnimation, LottieAnimationView coinAnimation,
      LottieAnimationView rainAnimation, LottieAnimationView glowAnimation,
      ProgressBar progressBar, TextView titleText, TextView amountText, TextView messageText,
      TextView buttonText, View resultLayout, View topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.closeIcon = closeIcon;
    this.openAnimation = openAnimation;
    this.coinAnimation = coinAnimation;
    this.rainAnimation = rainAnimation;
    this.glowAnimation = glowAnimation;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.amountText = amountText;
    this.messageText = messageText;
    this.buttonText = buttonText;
  }
}
