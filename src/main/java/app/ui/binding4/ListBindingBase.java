/*
 * Keeps the header text, recycler view and total text of a data-bound list layout in public final
 * fields. A concrete subclass sets them once through the constructor, after ViewDataBinding's own
 * setup.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ListBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView header;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;

  @NonNull
  public final android.widget.TextView total;

  protected ListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView header,
      androidx.recyclerview.widget.RecyclerView recycler,
      android.widget.TextView total) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recycler = recycler;
    this.total = total;
  }
}
