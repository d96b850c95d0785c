/*
 * Holds the views of the ad_loader_api layout: title, description, icon, root frame, and the
 * confirm and skip buttons. Each is a final field set once in the constructor. Instances come from
 * the two inflate methods or from bind over an existing view, and all of them use the default
 * binding component.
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

public abstract class AdLoaderApi extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView confirmButton;

  @NonNull
  public final android.widget.TextView descriptionText;

  @NonNull
  public final android.widget.ImageView iconImage;

  @NonNull
  public final android.widget.FrameLayout rootLayout;

  @NonNull
  public final android.widget.TextView skipButton;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * A subclass passes in the views it found in the layout, in this parameter order.
   * _localFieldCount is the number of observed fields.
   */
  protected AdLoaderApi(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView confirmButton,
      android.widget.TextView descriptionText,
      android.widget.ImageView iconImage,
      android.widget.FrameLayout rootLayout,
      android.widget.TextView skipButton,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.descriptionText = descriptionText;
    this.iconImage = iconImage;
    this.rootLayout = rootLayout;
    this.skipButton = skipButton;
    this.titleText = titleText;
  }

  @NonNull
  public static AdLoaderApi inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false returns a detached root, and LayoutInflater then
    // ignores the root's layout_ attributes. The caller adds the view itself.
    return ViewDataBinding.<AdLoaderApi>inflateInternal(inflater, R.layout.ad_loader_api, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdLoaderApi inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<AdLoaderApi>inflateInternal(inflater, R.layout.ad_loader_api, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static AdLoaderApi bind(@NonNull View view) {
    // Binds a view already inflated from ad_loader_api. The cast assumes the binding found for
    // that view is of this type.
    return (AdLoaderApi) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ad_loader_api);
  }
}
