/*
 * Holds a title bar's four views (a background, left icon, title text and right icon) as public
 * final fields, so screens use them directly instead of looking them up by id.
 */
package app.ui.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBarBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView rightIcon;

  /**
   * Subclasses pass the views already found in the inflated layout; the fields are final, so each
   * is set once here.
   */
  protected TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView, ImageView leftIcon, TextView titleText, ImageView rightIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.leftIcon = leftIcon;
    this.titleText = titleText;
    this.rightIcon = rightIcon;
  }
}
