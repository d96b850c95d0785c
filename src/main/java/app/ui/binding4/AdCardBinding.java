/*
 * Gives typed access to the six views of the ad_card layout: a close View, a description and a
 * title TextView, icon and logo ImageViews, and a FrameLayout media container. Instances are built
 * through inflate and bind. All three factories hand R.layout.ad_card and the default component to
 * ViewDataBinding, so the concrete class returned is the one registered for that layout.
 */
package app.ui.binding4;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class AdCardBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View closeView;

  @NonNull
  public final android.widget.TextView descView;

  @NonNull
  public final android.widget.ImageView iconView;

  @NonNull
  public final android.widget.ImageView logoView;

  @NonNull
  public final android.widget.FrameLayout mediaContainer;

  @NonNull
  public final android.widget.TextView titleView;

  protected AdCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View closeView,
      android.widget.TextView descView,
      android.widget.ImageView iconView,
      android.widget.ImageView logoView,
      android.widget.FrameLayout mediaContainer,
      android.widget.TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeView = closeView;
    this.descView = descView;
    this.iconView = iconView;
    this.logoView = logoView;
    this.mediaContainer = mediaContainer;
    this.titleView = titleView;
  }

  @NonNull
  public static AdCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Not attached and without a parent, so the caller must add the returned root to a view tree
    // itself.
    return ViewDataBinding.<AdCardBinding>inflateInternal(inflater, R.layout.ad_card, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<AdCardBinding>inflateInternal(inflater, R.layout.ad_card, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static AdCardBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from ad_card.
    return (AdCardBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ad_card);
  }
}
