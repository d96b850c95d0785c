/*
 * Exposes the views of the xkk layout as seven final fields, assigned once in the protected
 * constructor: a RecyclerView, three TextViews and three plain Views. It also offers static
 * inflate and bind factories. Each factory passes R.layout.xkk and the default
 * DataBindingComponent to ViewDataBinding, which returns the binding registered for that layout.
 */
package app.ui.binding2;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class XkkBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View container;

  @NonNull
  public final android.widget.TextView countText;

  @NonNull
  public final android.view.View emptyView;

  @NonNull
  public final android.view.View footer;

  @NonNull
  public final android.widget.TextView hintText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Subclasses pass the views already looked up and cast, in this parameter order; each is stored
   * as is.
   */
  protected XkkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View container,
      android.widget.TextView countText,
      android.view.View emptyView,
      android.view.View footer,
      android.widget.TextView hintText,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.countText = countText;
    this.emptyView = emptyView;
    this.footer = footer;
    this.hintText = hintText;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @NonNull
  public static XkkBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached tree with no parent, so the caller adds the returned root to a
    // container itself.
    return ViewDataBinding.<XkkBinding>inflateInternal(inflater, R.layout.xkk, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XkkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; the root is added to it only when attachToParent is true.
    return ViewDataBinding.<XkkBinding>inflateInternal(inflater, R.layout.xkk, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static XkkBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from xkk.
    return (XkkBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xkk);
  }
}
