/*
 * Holds typed references to a header row: a ConstraintLayout, an icon, a title, a subtitle and an
 * arrow image, all set once by the subclass constructor that resolves them.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.ImageView iconView;

  @NonNull
  public final android.widget.ImageView arrowView;

  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;

  /**
   * The parameter order is title, icon, arrow, subtitle, layout, and a subclass must follow it
   * when passing resolved views. The two TextViews, or the two ImageViews, could be swapped
   * without a compile error.
   */
  protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView titleText,
      android.widget.ImageView iconView,
      android.widget.ImageView arrowView,
      android.widget.TextView subtitleText,
      androidx.constraintlayout.widget.ConstraintLayout headerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconView = iconView;
    this.arrowView = arrowView;
    this.subtitleText = subtitleText;
    this.headerLayout = headerLayout;
  }
}
