/*
 * Gives typed access to the seven views of density_utils: an action button, a clickable view, a
 * close view, a description, a logo image, a media frame and a title. Callers either inflate the
 * layout, optionally into a parent, or wrap an existing root with bind. The concrete subclass
 * supplies the views to the protected constructor, which stores them in final fields.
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

public abstract class DensityUtils extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView actionButton;

  @NonNull
  public final android.view.View clickableView;

  @NonNull
  public final android.view.View closeView;

  @NonNull
  public final android.widget.TextView descView;

  @NonNull
  public final android.widget.ImageView logoView;

  @NonNull
  public final android.widget.FrameLayout mediaContainer;

  @NonNull
  public final android.widget.TextView titleView;

  protected DensityUtils(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView actionButton,
      android.view.View clickableView,
      android.view.View closeView,
      android.widget.TextView descView,
      android.widget.ImageView logoView,
      android.widget.FrameLayout mediaContainer,
      android.widget.TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.clickableView = clickableView;
    this.closeView = closeView;
    this.descView = descView;
    this.logoView = logoView;
    this.mediaContainer = mediaContainer;
    this.titleView = titleView;
  }

  @NonNull
  public static DensityUtils inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params apply only once a caller adds it
    // to a container.
    return ViewDataBinding.<DensityUtils>inflateInternal(inflater, R.layout.density_utils, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DensityUtils inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<DensityUtils>inflateInternal(inflater, R.layout.density_utils, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static DensityUtils bind(@NonNull View view) {
    // The view must be the root of density_utils, because the binding is looked up by that layout
    // ID.
    return (DensityUtils) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.density_utils);
  }
}
