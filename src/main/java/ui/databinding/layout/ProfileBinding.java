/*
 * Declares the public view references and the bindable AgreementViewModel for a layout made of two
 * constraint layouts, several text views, an action row, an animation view, a button and a scroll
 * container. It also declares static factories that inflate that layout or bind to an existing
 * instance of it. The constructor receives the thirteen views already resolved and stores each in
 * a final field. The model sits in mItem and is read with getItem, while setItem is left abstract
 * for the concrete binding to store the model and trigger a rebind.
 */
package ui.databinding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.agreement.span.AgreementViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.ginkgo.android.R;

public abstract class ProfileBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final LinearLayoutCompat actionsLayout;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Read directly by getItem. Change it through setItem so the concrete binding can flag the
   * change and request a rebind.
   */
  @Bindable
  public AgreementViewModel mItem;

  /**
   * Parameter order is the contract with the concrete subclass, which must pass the views in
   * exactly this order.
   */
  public ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout contentLayout, TextView titleText,
      TextView subtitleText, TextView captionText, TextView badgeText,
      LinearLayoutCompat actionsLayout, LottieAnimationView animationView, Button actionButton,
      TextView priceText, TextView dateText, TextView infoText, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.badgeText = badgeText;
    this.actionsLayout = actionsLayout;
    this.animationView = animationView;
    this.actionButton = actionButton;
    this.priceText = priceText;
    this.dateText = dateText;
    this.infoText = infoText;
    this.scrollView = scrollView;
  }

  /**
   * The implementing binding stores the model and schedules the views to refresh from it.
   */
  public abstract void setItem(@Nullable AgreementViewModel item);

  @Nullable
  public AgreementViewModel getItem() {
    return mItem;
  }

  /**
   * Forwards with the default component; with attachToRoot false, root is used only for layout
   * parameters.
   */
  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches this call with the same layout resource, so every binding
    // produced here describes that one layout.
    return ViewDataBinding.<ProfileBinding>inflateInternal(inflater, R.layout.f5p, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ProfileBinding>inflateInternal(inflater, R.layout.f5p, null, false, component);
  }

  public static ProfileBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileBinding bindView(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing view of this layout instead of inflating one, and casts the
    // resulting binding.
    return (ProfileBinding)bind(component, view, R.layout.f5p);
  }
}
