/*
 * Declares the map screen binding's five views, including a Lottie progress animation, plus a
 * ClockViewModel variable. A subclass stores the model through setViewModel, and getViewModel
 * returns mViewModel, which stays null until a subclass assigns it.
 */
package app.view.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.clock.viewmodel.ClockViewModel;

public abstract class MapBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final ImageView popupIcon;

  @NonNull
  public final LottieAnimationView progressAnimation;

  @NonNull
  public final TextView titleText;

  /**
   * Protected so the setViewModel implementation can write it; this class never assigns it.
   */
  @Nullable
  protected ClockViewModel mViewModel;

  /**
   * This class has no static inflate or bind factory, so instances come only from a subclass
   * constructor that supplies ready-made views.
   */
  protected MapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adFrame, TextView percentText, ImageView popupIcon,
      LottieAnimationView progressAnimation, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adFrame = adFrame;
    this.percentText = percentText;
    this.popupIcon = popupIcon;
    this.progressAnimation = progressAnimation;
    this.titleText = titleText;
  }

  /** The map screen's clock view model (no view of the layout binds to it). */
  public abstract void setViewModel(@Nullable ClockViewModel viewModel);

  @Nullable
  public ClockViewModel getViewModel() {
    return mViewModel;
  }
}
