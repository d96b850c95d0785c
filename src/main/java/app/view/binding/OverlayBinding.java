/*
 * Presents the overlay layout's six views, two FrameLayout containers, a plain View button, an
 * icon and two texts, along with static factories that inflate or bind that layout through the
 * default binding component. The protected constructor records views passed in by a subclass,
 * which does the lookup.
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

public abstract class OverlayBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.FrameLayout bannerContainer;

  /**
   * Typed as View rather than a widget subclass, so callers get only generic View methods, such as
   * click listeners, without casting.
   */
  @NonNull
  public final android.view.View button;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView subtitle;

  @NonNull
  public final android.widget.TextView title;

  /**
   * The two FrameLayout parameters come first and share a type, so their order alone decides which
   * becomes adContainer and which becomes bannerContainer.
   */
  protected OverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer,
      android.widget.FrameLayout bannerContainer,
      android.view.View button,
      android.widget.ImageView icon,
      android.widget.TextView subtitle,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.bannerContainer = bannerContainer;
    this.button = button;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static OverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<OverlayBinding>inflateInternal(inflater, R.layout.overlay, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<OverlayBinding>inflateInternal(inflater, R.layout.overlay, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static OverlayBinding bind(@NonNull View view) {
    return (OverlayBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.overlay);
  }
}
