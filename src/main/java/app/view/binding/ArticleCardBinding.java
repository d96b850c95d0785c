/*
 * Holds the pq7 layout's views: a RecyclerView, an empty view, and open and close buttons typed as
 * plain View. Each is final and set once by the constructor. Callers get an instance through the
 * inflate overloads or bind, which all use the default binding component and the pq7 layout id.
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

public abstract class ArticleCardBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View closeButton;

  @NonNull
  public final android.view.View emptyView;

  @NonNull
  public final android.view.View openButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * A subclass that found the views by id passes them in this order.
   */
  protected ArticleCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View closeButton,
      android.view.View emptyView,
      android.view.View openButton,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.emptyView = emptyView;
    this.openButton = openButton;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ArticleCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller adds the detached root, whose layout_
    // attributes LayoutInflater ignores.
    return ViewDataBinding.<ArticleCardBinding>inflateInternal(inflater, R.layout.pq7, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ArticleCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<ArticleCardBinding>inflateInternal(inflater, R.layout.pq7, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ArticleCardBinding bind(@NonNull View view) {
    // Binds a view that was inflated from pq7 and casts the result to this type.
    return (ArticleCardBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pq7);
  }
}
