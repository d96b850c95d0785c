/*
 * Gives typed access to the five views of the item picker layout, including a RecyclerView list,
 * and static factories that inflate the layout or bind an already inflated view, all through the
 * default binding component. The protected constructor only stores the views it is handed; a
 * subclass looks them up and passes them in declaration order.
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

public abstract class ItemPickerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView actionButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView itemList;

  @NonNull
  public final android.widget.FrameLayout rootLayout;

  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Arguments follow field order; the three TextView parameters could be swapped without a compile
   * error, silently mixing up the title, subtitle and button.
   */
  protected ItemPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView actionButton,
      androidx.recyclerview.widget.RecyclerView itemList,
      android.widget.FrameLayout rootLayout,
      android.widget.TextView subtitleText,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.itemList = itemList;
    this.rootLayout = rootLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static ItemPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemPickerBinding>inflateInternal(inflater, R.layout.item_picker, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added to parent during inflation; otherwise parent
    // only supplies layout parameters.
    return ViewDataBinding.<ItemPickerBinding>inflateInternal(inflater, R.layout.item_picker, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPickerBinding bind(@NonNull View view) {
    return (ItemPickerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_picker);
  }
}
