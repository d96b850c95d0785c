/*
 * Abstract binding for layout n31 that exposes an icon view, a title view and a bindable
 * AgreementEntry item. The static factories inflate or bind that layout with the default binding
 * component and return the generated subclass. setItem is left to that subclass, which decides how
 * the item reaches the views.
 */
package ui.databinding.layout;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class BaseCardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView iconView;

  @NonNull
  public final android.widget.TextView titleText;

  @Bindable
  protected app.agreement.span.AgreementEntry item;

  protected BaseCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView iconView,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleText = titleText;
  }

  public abstract void setItem(@Nullable app.agreement.span.AgreementEntry item);

  @Nullable
  public app.agreement.span.AgreementEntry getItem() {
    return item;
  }

  @NonNull
  public static BaseCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a view with no parent and does not attach it, so the caller adds it to a hierarchy.
    return ViewDataBinding.<BaseCardBinding>inflateInternal(inflater, R.layout.n31, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<BaseCardBinding>inflateInternal(inflater, R.layout.n31, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from layout n31, because the binding is cast to this type.
   */
  public static BaseCardBinding bind(@NonNull View view) {
    return (BaseCardBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n31);
  }
}
