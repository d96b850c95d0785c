/*
 * Holds a child row's icon view and label text as final fields, plus one bindable item typed as
 * Object. The subclass setter stores the item and getItem returns it, which is null until it is
 * set.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ChildItemBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View iconView;

  @NonNull
  public final android.widget.TextView labelText;

  @Bindable
  protected java.lang.Object item;

  protected ChildItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View iconView,
      android.widget.TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.labelText = labelText;
  }

  public abstract void setItem(@Nullable java.lang.Object item);

  @Nullable
  public java.lang.Object getItem() {
    return item;
  }
}
