/*
 * Typed view binding for the nz9 layout, holding its eleven views, among them text views, image
 * views, a LottieAnimationView and a FontScaleMarkView, as final fields. The constructor only
 * stores the views passed in, in the parameter order the concrete binding follows when it casts
 * mapped slots. The static inflate and bind methods resolve to ViewDataBinding helpers with the
 * nz9 layout id, and the overloads without a component use DataBindingUtil's default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.fontscale.FontScaleMarkView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ginkgo.android.R;

public abstract class FontScaleBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final FontScaleMarkView markView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  public FontScaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageButton closeButton, TextView valueText, ImageView leftIcon,
      ImageView rightIcon, LottieAnimationView animationView, FontScaleMarkView markView,
      TextView labelText, FrameLayout frameContainer, ConstraintLayout contentLayout,
      ConstraintLayout rootLayout) {
    // The local field count is forwarded unchanged; the concrete subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.closeButton = closeButton;
    this.valueText = valueText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.animationView = animationView;
    this.markView = markView;
    this.labelText = labelText;
    this.frameContainer = frameContainer;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static FontScaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload below with the default component, so no parent is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FontScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the caller to place the root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.nz9, null, false, component);
  }

  @NonNull
  public static FontScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FontScaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.nz9, root, attachToRoot, component);
  }

  public static FontScaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FontScaleBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the nz9 layout id and narrows it to this type.
    return (FontScaleBinding)bind(component, view, R.layout.nz9);
  }
}
