/*
 * Gives typed access to the five views of asset_list_fragment: an action button, a close view, a
 * logo image, a media frame and a title. Callers inflate the layout with or without a parent, or
 * wrap an existing root with bind. In each case the concrete subclass locates the views and passes
 * them, in constructor order, to the final fields.
 */
package app.databinding.binding;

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
  public final android.widget.TextView actionButton;

  @NonNull
  public final android.view.View closeView;

  @NonNull
  public final android.widget.ImageView logoView;

  @NonNull
  public final android.widget.FrameLayout mediaContainer;

  @NonNull
  public final android.widget.TextView titleView;

  protected AssetListFragment(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView actionButton,
      android.view.View closeView,
      android.widget.ImageView logoView,
      android.widget.FrameLayout mediaContainer,
      android.widget.TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.closeView = closeView;
    this.logoView = logoView;
    this.mediaContainer = mediaContainer;
    this.titleView = titleView;
  }

  @NonNull
  public static AssetListFragment inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root's XML layout params are dropped until a caller adds it to a
    // container.
    return ViewDataBinding.<AssetListFragment>inflateInternal(inflater, R.layout.asset_list_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AssetListFragment inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<AssetListFragment>inflateInternal(inflater, R.layout.asset_list_fragment, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static AssetListFragment bind(@NonNull View view) {
    // The view must be the root of asset_list_fragment, because the lookup is keyed by that layout
    // ID.
    return (AssetListFragment) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.asset_list_fragment);
  }
}
