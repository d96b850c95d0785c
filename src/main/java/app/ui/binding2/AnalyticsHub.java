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
  public final android.widget.FrameLayout toolbarLayout;

  @NonNull
  public final android.view.View viewPager;

  protected AnalyticsHub(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View confirmButton,
      android.view.View deleteButton,
      com.google.android.material.tabs.TabLayout tabLayout,
      android.widget.FrameLayout toolbarLayout,
      android.view.View viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.deleteButton = deleteButton;
    this.tabLayout = tabLayout;
    this.toolbarLayout = toolbarLayout;
    this.viewPager = viewPager;
  }
}
