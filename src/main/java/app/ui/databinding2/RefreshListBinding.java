/*
 * Abstract binding for layout rgc, combining a toolbar area with a back image and status bar, a
 * content area with an empty-state text, a swipe-refresh layout wrapping a recycler view, and an
 * included item card exposed as an ItemCardBinding rather than a plain view. The bind and inflate
 * overloads without a component use DataBindingUtil's default component and delegate to the
 * deprecated ones. Those call ViewDataBinding.bind or inflateInternal with layout rgc and cast the
 * result.
 */
package app.ui.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.EmptyStatusBarView;
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.appcompat.widget.refresh.recycler.XRecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class RefreshListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Unlike the other fields this is a nested binding, so its own views are reached through its
   * fields.
   */
  @NonNull
  public final ItemCardBinding itemCard;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final EmptyStatusBarView statusBar;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final XSwipeRefreshLayout swipeRefresh;

  /**
   * Eight parts are stored by name; the itemCard argument must already be bound to its f12 view by
   * the subclass.
   */
  public RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemCardBinding itemCard, ImageView backImage, ConstraintLayout contentLayout,
      TextView emptyText, XSwipeRefreshLayout swipeRefresh, XRecyclerView recyclerView,
      ConstraintLayout toolbarLayout, EmptyStatusBarView statusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCard = itemCard;
    this.backImage = backImage;
    this.contentLayout = contentLayout;
    this.emptyText = emptyText;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
    this.statusBar = statusBar;
  }

  public static RefreshListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefreshListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps an existing rgc view; a view from another layout makes the cast fail.
    return (RefreshListBinding)bind(bindingComponent, view, R.layout.rgc);
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Null parent and no attach, so the returned root is standalone.
    return (RefreshListBinding)inflateInternal(inflater, R.layout.rgc, null, false, bindingComponent);
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the caller's parent and attach flag with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // All inflate paths end here or above with layout rgc.
    return (RefreshListBinding)inflateInternal(inflater, R.layout.rgc, root, attachToRoot, bindingComponent);
  }
}
