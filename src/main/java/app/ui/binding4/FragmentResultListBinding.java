/*
 * Holds typed references to a result list screen, a RecyclerView, an empty-state view and an
 * overlay frame, all set once by the subclass constructor.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentResultListBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View emptyView;

  @NonNull
  public final android.widget.FrameLayout overlay;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Parameters come in the order empty view, overlay, list, matching slots 1 to 3 in the subclass.
   */
  protected FragmentResultListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View emptyView,
      android.widget.FrameLayout overlay,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.overlay = overlay;
    this.recyclerView = recyclerView;
  }
}
