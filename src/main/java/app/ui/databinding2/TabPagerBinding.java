/*
 * Gives typed access to a layout with a ProgressBar, a ViewPager, a TabLayout and a
 * ConstraintLayout, plus the ItemCardBinding of a nested layout. Unlike the view fields,
 * includedBinding is itself a binding, so the subclass must chain invalidation and rebinds to it.
 * The bind and inflate overloads supply DataBindingUtil's default component when none is given,
 * and all of them resolve to the same layout id.
 */
package app.ui.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ginkgo.android.R;
import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
  /**
   * A child binding for the included layout, not a view; its own fields reach the views inside it.
   */
  @NonNull
  public final ItemCardBinding includedBinding;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Receives the nested binding, already created during mapping, alongside the views.
   */
  public TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemCardBinding includedBinding, ProgressBar progressBar, ViewPager viewPager,
      ConstraintLayout rootLayout, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedBinding = includedBinding;
    this.progressBar = progressBar;
    this.viewPager = viewPager;
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
  }

  public static TabPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout.
    return (TabPagerBinding)bind(component, view, R.layout.cwf);
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TabPagerBinding)inflateInternal(inflater, R.layout.cwf, null, false, component);
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller attaches the tree.
    return (TabPagerBinding)inflateInternal(inflater, R.layout.cwf, root, attachToRoot, component);
  }
}
