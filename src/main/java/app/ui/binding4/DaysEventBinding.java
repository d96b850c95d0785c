/*
 * Holds typed references to a day-count event screen, among them a date row, a title bar and an
 * event panel, plus the DaysEventViewModel that drives it. Subclasses write the view model into a
 * protected field in bindViewModel, and getViewModel reads it back. This class only fixes the view
 * fields, once, in its constructor.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.chart.viewmodel.DaysEventViewModel;

public abstract class DaysEventBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View confirmButton;

  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final com.ui.progress.DateCheckRowView dateRow;

  @NonNull
  public final android.widget.TextView dateText;

  @NonNull
  public final android.widget.TextView dayCountText;

  @NonNull
  public final com.obsato.DaysEventView eventPanel;

  @NonNull
  public final com.app.splash.TitleBar titleBar;

  @NonNull
  public final android.widget.TextView tokenText;

  /**
   * Null until bindViewModel is called, and null again if it is called with null.
   */
  @Nullable
  protected DaysEventViewModel mViewModel;

  protected DaysEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View confirmButton,
      android.widget.FrameLayout container,
      com.ui.progress.DateCheckRowView dateRow,
      android.widget.TextView dateText,
      android.widget.TextView dayCountText,
      com.obsato.DaysEventView eventPanel,
      com.app.splash.TitleBar titleBar,
      android.widget.TextView tokenText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.container = container;
    this.dateRow = dateRow;
    this.dateText = dateText;
    this.dayCountText = dayCountText;
    this.eventPanel = eventPanel;
    this.titleBar = titleBar;
    this.tokenText = tokenText;
  }

  /** The layout's view model: the event panel shows while its enabled value is true. */
  public abstract void bindViewModel(@Nullable DaysEventViewModel viewModel);

  /**
   * Returns the last value passed to bindViewModel, or null if none was.
   */
  @Nullable
  public DaysEventViewModel getViewModel() {
    return mViewModel;
  }
}
