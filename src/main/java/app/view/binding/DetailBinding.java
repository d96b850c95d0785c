/*
 * Exposes the six views of the detail layout as public final fields and offers static factories
 * that inflate that layout or bind an existing view of it, all through the default binding
 * component. Field values come only from the protected constructor, which a subclass calls once
 * with views it has already looked up.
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

public abstract class DetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView actionButton;

  @NonNull
  public final android.widget.FrameLayout contentLayout;

  @NonNull
  public final android.widget.ImageView iconView;

  @NonNull
  public final android.widget.TextView pathText;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView uriText;

  /**
   * Receives the views in field order; swapping two arguments of the same type, such as pathText
   * and titleText, would compile but wire each field to the wrong view.
   */
  protected DetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView actionButton,
      android.widget.FrameLayout contentLayout,
      android.widget.ImageView iconView,
      android.widget.TextView pathText,
      android.widget.TextView titleText,
      android.widget.TextView uriText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.pathText = pathText;
    this.titleText = titleText;
    this.uriText = uriText;
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<DetailBinding>inflateInternal(inflater, R.layout.detail, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<DetailBinding>inflateInternal(inflater, R.layout.detail, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static DetailBinding bind(@NonNull View view) {
    return (DetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.detail);
  }
}
