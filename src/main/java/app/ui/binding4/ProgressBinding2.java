/*
 * Holds four TextView references, label, percent, subtitle and title, for a layout with no bound
 * expressions. ProgressBinding2Impl maps them from the inflated tree and passes them to the
 * protected constructor in that order, which stores each in a public final field. Because all four
 * share one type, only the argument order keeps them apart.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBinding2 extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView label;

  @NonNull
  public final android.widget.TextView percent;

  @NonNull
  public final android.widget.TextView subtitle;

  @NonNull
  public final android.widget.TextView title;

  protected ProgressBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView label,
      android.widget.TextView percent,
      android.widget.TextView subtitle,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.percent = percent;
    this.subtitle = subtitle;
    this.title = title;
  }
}
