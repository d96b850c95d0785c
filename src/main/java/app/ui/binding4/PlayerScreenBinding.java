/*
 * Declares typed references to the views of the player screen layout: three FrameLayouts, four
 * TextViews, three Lottie animation views and one ActionRowView. The class is abstract.
 * PlayerScreenBindingImpl finds each view in the inflated tree and passes it to the protected
 * constructor, which stores it in a public final field. Callers can then reach the views directly,
 * without lookups. Each field is set once and is never reassigned.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PlayerScreenBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout containerLayout;

  @NonNull
  public final android.widget.FrameLayout contentLayout;

  @NonNull
  public final android.widget.TextView footerText;

  @NonNull
  public final android.widget.FrameLayout headerLayout;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView leftAnimation;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView loadingAnimation;

  /**
   * Declared as ActionRowView, so the Impl casts the mapped view to that class. A layout that puts
   * a different widget under this id fails with a ClassCastException during construction.
   */
  @NonNull
  public final com.beltavia.jojyij.ActionRowView playerControl;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView rightAnimation;

  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final android.widget.TextView timeText;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * The first three arguments go straight to ViewDataBinding. The eleven views must arrive in
   * exactly this order, because each one is assigned to the field at the same position. Swapping
   * two views of the same type would still compile but would bind the wrong view.
   */
  protected PlayerScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout containerLayout,
      android.widget.FrameLayout contentLayout,
      android.widget.TextView footerText,
      android.widget.FrameLayout headerLayout,
      com.airbnb.lottie.LottieAnimationView leftAnimation,
      com.airbnb.lottie.LottieAnimationView loadingAnimation,
      com.beltavia.jojyij.ActionRowView playerControl,
      com.airbnb.lottie.LottieAnimationView rightAnimation,
      android.widget.TextView subtitleText,
      android.widget.TextView timeText,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.contentLayout = contentLayout;
    this.footerText = footerText;
    this.headerLayout = headerLayout;
    this.leftAnimation = leftAnimation;
    this.loadingAnimation = loadingAnimation;
    this.playerControl = playerControl;
    this.rightAnimation = rightAnimation;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.titleText = titleText;
  }
}
