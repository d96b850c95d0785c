/*
 * Exposes six views of a data-bound item layout as public final fields: title, icon, label and
 * description, a Lottie animation view and a frame container. A concrete subclass looks the views
 * up and passes them in this order to the constructor. The constructor first hands the root and
 * local field count to ViewDataBinding, then stores each view.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.ImageView iconView;

  @NonNull
  public final android.widget.TextView labelText;

  @NonNull
  public final android.widget.TextView descText;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lottie;

  @NonNull
  public final android.widget.FrameLayout container;

  protected ItemStageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView titleText, android.widget.ImageView iconView,
      android.widget.TextView labelText, android.widget.TextView descText,
      com.airbnb.lottie.LottieAnimationView lottie, android.widget.FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconView = iconView;
    this.labelText = labelText;
    this.descText = descText;
    this.lottie = lottie;
    this.container = container;
  }
}
