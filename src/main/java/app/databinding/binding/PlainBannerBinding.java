/*
 * Gives typed access to the six views of layout gss: an action button, a close button, a
 * description, a logo image, a media frame and a title. A caller either inflates the layout, with
 * or without a parent, or binds an existing root. The concrete subclass finds the views and passes
 * them to the protected constructor in parameter order.
 */
package app.databinding.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class PlainBannerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView actionButton;

  @NonNull
  public final android.widget.ImageView closeButton;

  @NonNull
  public final android.widget.TextView descText;

  @NonNull
  public final android.widget.ImageView logoImage;

  @NonNull
  public final android.widget.FrameLayout mediaContainer;

  @NonNull
  public final android.widget.TextView titleText;

  protected PlainBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView actionButton,
      android.widget.ImageView closeButton,
      android.widget.TextView descText,
      android.widget.ImageView logoImage,
      android.widget.FrameLayout mediaContainer,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.descText = descText;
    this.logoImage = logoImage;
    this.mediaContainer = mediaContainer;
    this.titleText = titleText;
  }

  @NonNull
  public static PlainBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root keeps no XML layout params until a caller adds it to a
    // container.
    return ViewDataBinding.<PlainBannerBinding>inflateInternal(inflater, R.layout.gss, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlainBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<PlainBannerBinding>inflateInternal(inflater, R.layout.gss, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static PlainBannerBinding bind(@NonNull View view) {
    // The view passed in must be the root of layout gss, because the lookup is keyed by that
    // layout ID.
    return (PlainBannerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.gss);
  }
}
