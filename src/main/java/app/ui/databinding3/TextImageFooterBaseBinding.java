/*
 * Abstract binding for the layout R.layout.u56: three TextViews (footer, subtitle, title) and an
 * ImageView kept as final fields, with static inflate and bind factories. Each factory passes
 * R.layout.u56 and the default component to the library, which picks the concrete binding
 * registered for that id. Subclasses must pass the views in the constructor's parameter order:
 * footer, image, subtitle, title.
 */
package app.ui.databinding3;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class TextImageFooterBaseBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView footerText;

  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final android.widget.TextView titleText;

  protected TextImageFooterBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView footerText,
      android.widget.ImageView image,
      android.widget.TextView subtitleText,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerText = footerText;
    this.image = image;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static TextImageFooterBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller adds the returned root view itself.
    return ViewDataBinding.<TextImageFooterBaseBinding>inflateInternal(inflater, R.layout.u56, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextImageFooterBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<TextImageFooterBaseBinding>inflateInternal(inflater, R.layout.u56, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static TextImageFooterBaseBinding bind(@NonNull View view) {
    // Wraps a view already inflated from R.layout.u56 instead of inflating a new one.
    return (TextImageFooterBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.u56);
  }
}
