/*
 * Exposes the promo card layout's six views as public fields, among them a cancel TextView, a
 * plain View play button and a FrameLayout player container. Static inflate and bind factories use
 * the default binding component, and field values come only from the protected constructor.
 */
package app.view.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class PromoCardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cancelButton;

  @NonNull
  public final android.widget.FrameLayout cardView;

  /**
   * Declared as View, so any view class placed at this id fits; callers that need widget methods
   * must cast.
   */
  @NonNull
  public final android.view.View playButton;

  @NonNull
  public final android.widget.FrameLayout playerContainer;

  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Parameter order mirrors field order; the two FrameLayouts and the three TextViews would each
   * accept a swapped argument silently.
   */
  protected PromoCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView cancelButton,
      android.widget.FrameLayout cardView,
      android.view.View playButton,
      android.widget.FrameLayout playerContainer,
      android.widget.TextView subtitleText,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.cardView = cardView;
    this.playButton = playButton;
    this.playerContainer = playerContainer;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static PromoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that the caller must add to a container.
    return ViewDataBinding.<PromoCardBinding>inflateInternal(inflater, R.layout.promo_card, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PromoCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<PromoCardBinding>inflateInternal(inflater, R.layout.promo_card, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static PromoCardBinding bind(@NonNull View view) {
    return (PromoCardBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.promo_card);
  }
}
