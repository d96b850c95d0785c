/*
 * Abstract binding for the layout R.layout.b80, holding its Banner and RecyclerView, with static
 * factories that inflate or bind that layout. Each factory goes through the default
 * DataBindingComponent and the library's layout-id lookup. The object returned is whichever
 * concrete binding is registered for R.layout.b80, cast to this type.
 */
package app.ui.databinding3;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class BannerRecyclerBaseBinding extends ViewDataBinding {
  @NonNull
  public final com.youth.banner.Banner banner;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected BannerRecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.youth.banner.Banner banner,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static BannerRecyclerBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's XML layout params are not
    // applied until the caller adds the view to a parent.
    return ViewDataBinding.<BannerRecyclerBaseBinding>inflateInternal(inflater, R.layout.b80, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BannerRecyclerBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<BannerRecyclerBaseBinding>inflateInternal(inflater, R.layout.b80, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static BannerRecyclerBaseBinding bind(@NonNull View view) {
    // Builds a binding from an already inflated view instead of inflating a new one; the view is
    // expected to be the root of an R.layout.b80 inflation.
    return (BannerRecyclerBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.b80);
  }
}
