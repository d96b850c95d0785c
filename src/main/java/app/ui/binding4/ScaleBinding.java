package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ScaleBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View panel;

  @NonNull
  public final android.view.View panelView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.view.View slider;

  @NonNull
  public final android.view.View sliderView;

  @NonNull
  public final android.view.View titleBar;

  protected ScaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View panel,
      android.view.View panelView,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.view.View slider,
      android.view.View sliderView,
      android.view.View titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.panel = panel;
    this.panelView = panelView;
    this.recyclerView = recyclerView;
    this.slider = slider;
    this.sliderView = sliderView;
    this.titleBar = titleBar;
  }
}
