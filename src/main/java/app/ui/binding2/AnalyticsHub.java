/*
 * Holds a screen's confirm and delete buttons, tab layout, view pager and an included toolbar as
 * public final fields.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AnalyticsHub extends ViewDataBinding {
  @NonNull
  public final android.view.View confirmButton;

  @NonNull
  public final android.view.View deleteButton;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final ui.databinding.layout.TitleToolbarBinding toolbarLayout;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  protected AnalyticsHub(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View confirmButton,
      android.view.View deleteButton,
      com.google.android.material.tabs.TabLayout tabLayout,
      android.view.View toolbarLayout,
      androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.deleteButton = deleteButton;
    this.tabLayout = tabLayout;
    // The toolbar arrives as a plain View and is wrapped here in a TitleToolbarBinding built with
    // the same binding component, so callers reach the toolbar's views through that binding.
    this.toolbarLayout = new ui.databinding.layout.TitleToolbarBinding(_bindingComponent, toolbarLayout);
    this.viewPager = viewPager;
  }
}
