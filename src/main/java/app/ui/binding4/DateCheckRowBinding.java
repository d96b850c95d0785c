/*
 * Holds typed references to a row with a check box, clear and confirm buttons, a title text and a
 * frame that hosts a picker. All five are final and set once by the subclass constructor, which
 * passes them in after resolving them from the inflated layout.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DateCheckRowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CompoundButton checkBox;

  @NonNull
  public final android.view.View clearButton;

  @NonNull
  public final android.view.View confirmButton;

  @NonNull
  public final android.widget.FrameLayout pickerContainer;

  @NonNull
  public final android.widget.TextView titleText;

  protected DateCheckRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CompoundButton checkBox,
      android.view.View clearButton,
      android.view.View confirmButton,
      android.widget.FrameLayout pickerContainer,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.clearButton = clearButton;
    this.confirmButton = confirmButton;
    this.pickerContainer = pickerContainer;
    this.titleText = titleText;
  }
}
