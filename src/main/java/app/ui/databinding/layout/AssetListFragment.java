/*
 * Gives typed access to the ad root FrameLayout of layout R.layout.ad_item_asset and offers
 * factories for it. The inflate overloads create the view tree and its binding through
 * inflateInternal with the default component, and bind attaches to a view that already exists.
 */
package app.ui.databinding.layout;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class AssetListFragment extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adRoot;

  protected AssetListFragment(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adRoot = adRoot;
  }

  @NonNull
  public static AssetListFragment inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<AssetListFragment>inflateInternal(inflater, R.layout.ad_item_asset, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When a parent is given and attachToParent is false, the parent only supplies layout params for
   * the root.
   */
  @NonNull
  public static AssetListFragment inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<AssetListFragment>inflateInternal(inflater, R.layout.ad_item_asset, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static AssetListFragment bind(@NonNull View view) {
    return (AssetListFragment) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ad_item_asset);
  }
}
