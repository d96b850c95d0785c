/*
 * Declares the binding type for layout R.layout.y8p, exposing a TabLayout, a FrameLayout and a
 * ViewPager2. Every inflate overload ends in ViewDataBinding.inflateInternal with the y8p id, and
 * bind wraps a view already inflated from that layout. The shorter overloads pass
 * DataBindingUtil.getDefaultComponent() as the component.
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
import androidx.viewpager2.widget.ViewPager2;

import com.ginkgo.android.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ViewPager2TabsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters come as tab layout, frame layout, view pager. The subclass maps its bindings slots
   * to them in that order.
   */
  public ViewPager2TabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, FrameLayout frameLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.frameLayout = frameLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ViewPager2TabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPager2TabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPager2TabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; a null root skips parent layout
    // params.
    return ViewDataBinding.<ViewPager2TabsBinding>inflateInternal(inflater, R.layout.y8p, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewPager2TabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with no parent and nothing attached.
    return ViewDataBinding.<ViewPager2TabsBinding>inflateInternal(inflater, R.layout.y8p, null, false, component);
  }

  public static ViewPager2TabsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPager2TabsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view from the y8p layout.
    return (ViewPager2TabsBinding)bind(component, view, R.layout.y8p);
  }
}
