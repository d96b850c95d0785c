/*
 * Holds the subtitle and title text views of a summary page. The implementing class locates them
 * and passes them up, subtitle first, through the protected constructor along with the root view.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryPageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView subtitleView;

  @NonNull
  public final android.widget.TextView titleView;

  protected SummaryPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView subtitleView,
      android.widget.TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }
}
