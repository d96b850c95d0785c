/*
 * Abstract holder for a layout with a swipe-refresh layout, a recycler view, a root
 * ConstraintLayout and a header. The header is kept as its own ItemCardBinding rather than as a
 * plain view. All four are final fields set once by the subclass constructor.
 */
package app.ui.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class RefreshListBinding2 extends ViewDataBinding {
  /**
   * A child binding, not a View; reach the header's views through that binding's own fields.
   */
  @NonNull
  public final app.ui.databinding2.ItemCardBinding headerBinding;

  @NonNull
  public final androidx.appcompat.widget.refresh.XSwipeRefreshLayout refreshLayout;

  @NonNull
  public final androidx.appcompat.widget.refresh.recycler.XRecyclerView recyclerView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  protected RefreshListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      app.ui.databinding2.ItemCardBinding headerBinding,
      androidx.appcompat.widget.refresh.XSwipeRefreshLayout refreshLayout,
      androidx.appcompat.widget.refresh.recycler.XRecyclerView recyclerView,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }
}
