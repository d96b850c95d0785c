/*
 * Abstract binding for layout n0a that holds a frame container and a toolbar. It has no bindable
 * variables, so it only gives typed access to those two views. Both inflate overloads and bind use
 * the default binding component.
 */
package ui.databinding.layout;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class CardContentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  protected CardContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout container,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }

  @NonNull
  public static CardContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToParent false, the returned root is unattached and gets no parent
    // layout params.
    return ViewDataBinding.<CardContentBinding>inflateInternal(inflater, R.layout.n0a, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<CardContentBinding>inflateInternal(inflater, R.layout.n0a, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from layout n0a and casts its binding to this type.
   */
  public static CardContentBinding bind(@NonNull View view) {
    return (CardContentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n0a);
  }
}
