/*
 * Declares the binding type for layout R.layout.rle, exposing a TabLayout, a FrameLayout and an
 * androidx ViewPager. It matches ViewPager2TabsBinding except for the pager class and the layout
 * id. Every inflate overload ends in ViewDataBinding.inflateInternal with the rle id, and bind
 * wraps a view already inflated from that layout. The shorter forms supply
 * DataBindingUtil.getDefaultComponent().
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ginkgo.android.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ViewPagerTabsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters come as tab layout, frame layout, view pager, which the subclass fills from its
   * bindings slots.
   */
  public ViewPagerTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, FrameLayout frameLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.frameLayout = frameLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ViewPagerTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPagerTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPagerTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; a null root skips parent layout
    // params.
    return ViewDataBinding.<ViewPagerTabsBinding>inflateInternal(inflater, R.layout.rle, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewPagerTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPagerTabsBinding>inflateInternal(inflater, R.layout.rle, null, false, component);
  }

  public static ViewPagerTabsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPagerTabsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view from the rle layout.
    return (ViewPagerTabsBinding)bind(component, view, R.layout.rle);
  }
}
