/*
 * Declares six views: two DismissView fields (panel and panelView), a RecyclerView, two
 * FontSizeSlider fields (slider and sliderView) and a TitleBar. Each pair of same-typed fields
 * refers to two separate views with their own ids. ScaleBindingImpl supplies all six in
 * constructor order.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ScaleBinding extends ViewDataBinding {
  @NonNull
  public final com.syvanex.widget.DismissView panel;

  @NonNull
  public final com.syvanex.widget.DismissView panelView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.telteria.FontSizeSlider slider;

  @NonNull
  public final com.telteria.FontSizeSlider sliderView;

  @NonNull
  public final com.app.splash.TitleBar titleBar;

  /**
   * The two DismissView and the two FontSizeSlider arguments are told apart only by position.
   * Swapping either pair would compile but would bind each field to the other view.
   */
  protected ScaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.syvanex.widget.DismissView panel,
      com.syvanex.widget.DismissView panelView,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.telteria.FontSizeSlider slider,
      com.telteria.FontSizeSlider sliderView,
      com.app.splash.TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.panel = panel;
    this.panelView = panelView;
    this.recyclerView = recyclerView;
    this.slider = slider;
    this.sliderView = sliderView;
    this.titleBar = titleBar;
  }
}
