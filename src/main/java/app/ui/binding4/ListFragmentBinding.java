/*
 * Gives code holding this binding the views of a data-bound list screen: the empty-state text,
 * header background, progress bar, recycler view, size and status texts, and a title bar. The
 * title bar is a ProgressStepTitleBinding object rather than a view, built by the subclass from
 * the view it finds. The constructor stores all seven after ViewDataBinding's setup.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView emptyText;

  @NonNull
  public final android.view.View headerBackground;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView sizeText;

  @NonNull
  public final android.widget.TextView statusText;

  /**
   * Built by the subclass around the title-bar view rather than taken from the layout as it is.
   */
  @NonNull
  public final app.ui.binding4.ProgressStepTitleBinding titleBar;

  protected ListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView emptyText,
      android.view.View headerBackground,
      android.widget.ProgressBar progressBar,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView sizeText,
      android.widget.TextView statusText,
      app.ui.binding4.ProgressStepTitleBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.headerBackground = headerBackground;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.sizeText = sizeText;
    this.statusText = statusText;
    this.titleBar = titleBar;
  }
}
