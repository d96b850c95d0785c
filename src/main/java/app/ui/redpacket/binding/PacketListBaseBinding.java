/*
 * Abstract binding base for a layout that includes a BannerContainerBinding and holds a cover
 * image, three Lottie animations, a progress bar, a recycler view and two text views. A subclass
 * constructor maps the view tree and passes each view here. This constructor forwards the binding
 * component, root and local field count to ViewDataBinding and stores the views in final fields.
 */
package app.ui.redpacket.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class PacketListBaseBinding extends ViewDataBinding {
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
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView titleText;

  public PacketListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerContainerBinding redPacketBottom, ImageView coverImage,
      LottieAnimationView loadingAnimation, LottieAnimationView successAnimation,
      LottieAnimationView coinAnimation, ProgressBar progressBar, RecyclerView recyclerView,
      TextView descText, TextView titleText, View view1, View view2) {
    // _localFieldCount tells ViewDataBinding how many observable slots the subclass uses, for
    // example 1 when it watches an included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.redPacketBottom = redPacketBottom;
    this.coverImage = coverImage;
    this.loadingAnimation = loadingAnimation;
    this.successAnimation = successAnimation;
    this.coinAnimation = coinAnimation;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.descText = descText;
    this.titleText = titleText;
  }
}
