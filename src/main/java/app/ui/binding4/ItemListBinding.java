/*
 * Stores the label text, recycler view and title text of a data-bound list layout as public final
 * fields, so code holding the binding can fill the list and texts directly. The concrete subclass
 * supplies all three views.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView labelText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView titleText;

  protected ItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView labelText,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }
}
