/*
 * Exposes the font selector, an image view and two text views of the select-font layout as public
 * final fields. DialogSelectFontBinding sets them once through this constructor, after
 * ViewDataBinding has been given the root and the observable field count.
 */
package app.binding.dialog.part;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.news.core.view.FontSelectView;

public abstract class DialogSelectFontBindingBase extends ViewDataBinding {
  @NonNull
  public final FontSelectView fontSelectView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView messageView;

  /**
   * ViewDataBinding uses localFieldCount as the number of observable fields it tracks;
   * DialogSelectFontBinding passes 0.
   */
  public DialogSelectFontBindingBase(Object bindingComponent, View root, int localFieldCount,
      FontSelectView fontSelectView, ImageView imageView, LinearLayout linearLayout,
      TextView titleSelectView, TextView titleView, TextView messageView, View v3) {
    super(bindingComponent, root, localFieldCount);
    this.fontSelectView = fontSelectView;
    this.imageView = imageView;
    this.titleView = titleView;
    this.messageView = messageView;
  }
}
