/*
 * Holds the compact_template layout's title text, logo image, media FrameLayout and action button
 * text view. Each field is final and set once by the constructor. Instances come from inflate or
 * bind, all through the default binding component and the compact_template layout id.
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

public abstract class CompactTemplateBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView actionButton;

  @NonNull
  public final android.widget.ImageView logo;

  @NonNull
  public final android.widget.FrameLayout mediaContainer;

  @NonNull
  public final android.widget.TextView titleView;

  /**
   * A subclass supplies the views in this parameter order.
   */
  protected CompactTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView actionButton,
      android.widget.ImageView logo,
      android.widget.FrameLayout mediaContainer,
      android.widget.TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.logo = logo;
    this.mediaContainer = mediaContainer;
    this.titleView = titleView;
  }

  @NonNull
  public static CompactTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent without attaching returns a detached root, and its layout_ attributes are not
    // applied until the caller adds it somewhere.
    return ViewDataBinding.<CompactTemplateBinding>inflateInternal(inflater, R.layout.compact_template, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CompactTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<CompactTemplateBinding>inflateInternal(inflater, R.layout.compact_template, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static CompactTemplateBinding bind(@NonNull View view) {
    // Binds a view already inflated from compact_template and casts the binding to this type.
    return (CompactTemplateBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.compact_template);
  }
}
