/*
 * Exposes the feed layout's RecyclerView and offers three ways to get the binding: inflate without
 * a parent, inflate into a parent, or bind a view already inflated from R.layout.feed.
 */
package app.ui.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class FeedBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected FeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is inflated without layout params from a parent
    // and is left unattached.
    return ViewDataBinding.<FeedBinding>inflateInternal(inflater, R.layout.feed, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<FeedBinding>inflateInternal(inflater, R.layout.feed, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static FeedBinding bind(@NonNull View view) {
    // The view must come from R.layout.feed; the result is cast to FeedBinding.
    return (FeedBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.feed);
  }
}
