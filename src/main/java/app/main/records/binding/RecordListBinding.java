/*
 * Holds the two views of a record list layout, a FrameLayout and a RecyclerView, as public final
 * fields that the subclass constructor sets once, passing everything else to ViewDataBinding.
 */
package app.main.records.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RecordListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout emptyView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected RecordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout emptyView,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }
}
