/*
 * Abstract binding for layout choice_item: a RecyclerView, a toggle view, a toggle indicator and a
 * bindable OptionItem from AdContainer. Callers set the item through setItem, which subclasses
 * implement, and getItem returns the stored field, which is null until something sets it. The
 * static inflate and bind methods go through the default binding component and cast the result to
 * this type.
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

public abstract class ChoiceItem extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.view.View toggleButton;

  @NonNull
  public final android.view.View toggleIndicator;

  @Bindable
  protected app.settings.multitoggle.AdContainer.OptionItem item;

  protected ChoiceItem(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.view.View toggleButton,
      android.view.View toggleIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toggleButton = toggleButton;
    this.toggleIndicator = toggleIndicator;
  }

  public abstract void setItem(@Nullable app.settings.multitoggle.AdContainer.OptionItem item);

  @Nullable
  public app.settings.multitoggle.AdContainer.OptionItem getItem() {
    return item;
  }

  @NonNull
  public static ChoiceItem inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ChoiceItem>inflateInternal(inflater, R.layout.choice_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a parent lets inflation use its layout params, and attachToParent decides whether the
   * root is also added to it.
   */
  @NonNull
  public static ChoiceItem inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<ChoiceItem>inflateInternal(inflater, R.layout.choice_item, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ChoiceItem bind(@NonNull View view) {
    return (ChoiceItem) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.choice_item);
  }
}
