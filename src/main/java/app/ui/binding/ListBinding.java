/*
 * Exposes the list layout's check box, typed as CompoundButton, and its RecyclerView, and inflates
 * the binding from R.layout.list through the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class ListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CompoundButton checkBox;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CompoundButton checkBox,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ListBinding inflateWithGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root still supplies layout params to the inflated view,
    // which the caller then adds itself.
    return ViewDataBinding.<ListBinding>inflateInternal(inflater, R.layout.list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
