/*
 * Gives typed access to the five views of brightness_helper: an action button, a close view, a
 * description, an icon and a title. A caller gets an instance by inflating the layout or by
 * wrapping an existing root with bind. The concrete subclass finds each view by ID and passes them
 * to the protected constructor, which fills the final fields.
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

public abstract class BrightnessHelper extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView actionButton;

  @NonNull
  public final android.view.View closeView;

  @NonNull
  public final android.widget.TextView descView;

  @NonNull
  public final android.widget.ImageView iconView;

  @NonNull
  public final android.widget.TextView titleView;

  protected BrightnessHelper(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView actionButton,
      android.view.View closeView,
      android.widget.TextView descView,
      android.widget.ImageView iconView,
      android.widget.TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.closeView = closeView;
    this.descView = descView;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  @NonNull
  public static BrightnessHelper inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML layout params of the root are not applied until it is attached.
    return ViewDataBinding.<BrightnessHelper>inflateInternal(inflater, R.layout.brightness_helper, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BrightnessHelper inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<BrightnessHelper>inflateInternal(inflater, R.layout.brightness_helper, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static BrightnessHelper bind(@NonNull View view) {
    // The view passed in must be the root of brightness_helper, because the lookup uses that
    // layout ID.
    return (BrightnessHelper) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.brightness_helper);
  }
}
