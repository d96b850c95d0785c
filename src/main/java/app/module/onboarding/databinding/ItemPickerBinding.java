/*
 * Typed data-binding base for the item picker dialog layout. Its close button and list are final
 * fields, filled by ItemPickerBindingImpl from the views it finds by id. Both inflate overloads
 * and bind go through the default binding component.
 */
package app.module.onboarding.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class ItemPickerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView closeButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected ItemPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView closeButton,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ItemPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root's layout params are not applied until the caller adds
    // the returned view to a parent.
    return ViewDataBinding.<ItemPickerBinding>inflateInternal(inflater, R.layout.item_picker_dialog, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<ItemPickerBinding>inflateInternal(inflater, R.layout.item_picker_dialog, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view that was already inflated from item_picker_dialog.
   */
  public static ItemPickerBinding bind(@NonNull View view) {
    return (ItemPickerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_picker_dialog);
  }
}
