/*
 * Abstract holder for the views of a layout combining a progress ring, a LottieAnimationView, a
 * FrameLayout, a ConstraintLayout footer and three TextViews. A subclass casts its mapped slots
 * and hands them to the constructor. The constructor stores seven of them in final fields for
 * callers to read.
 */
package app.ui.redpacket.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.prisanex.ProgressRingView;

public abstract class RedPacketDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  @NonNull
  public final ProgressRingView customView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * Arguments arrive in the order a subclass casts its slots, and each stored field takes the
   * argument of the same name, so swapping two arguments of the same type would swap their fields
   * without any error.
   */
  public RedPacketDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, ProgressRingView customView, LottieAnimationView animationView,
      ImageView headerProgress, FrameLayout contentFrame, LinearLayout contentFirstLayout,
      ConstraintLayout footerLayout, TextView firstText, TextView secondText, TextView thirdText,
      View lineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.customView = customView;
    this.animationView = animationView;
    this.contentFrame = contentFrame;
    this.footerLayout = footerLayout;
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
