/*
 * Declares the binding type for the dialog_confirm layout, exposing its two button views as final
 * fields that the implementation class fills. The static inflate and bind helpers all pass the
 * default DataBindingComponent and return the result as this type.
 */
package app.core.feature.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class DialogConfirmBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View negativeButton;

  @NonNull
  public final android.view.View positiveButton;

  protected DialogConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View negativeButton,
      android.view.View positiveButton) {
    // _localFieldCount is how many observable fields the subclass tracks; the implementation
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is left unattached, and LayoutInflater applies no parent layout
    // params to it.
    return ViewDataBinding.<DialogConfirmBinding>inflateInternal(inflater, R.layout.dialog_confirm, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<DialogConfirmBinding>inflateInternal(inflater, R.layout.dialog_confirm, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static DialogConfirmBinding bind(@NonNull View view) {
    // The layout id lets the data-binding lookup pick the dialog_confirm binder for this view.
    return (DialogConfirmBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_confirm);
  }
}
