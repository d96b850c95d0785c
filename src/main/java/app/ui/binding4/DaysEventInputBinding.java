/*
 * Holds typed references to an input form's views, a name text field and cancel and submit
 * buttons, set once by the subclass constructor.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DaysEventInputBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View cancelButton;

  @NonNull
  public final android.widget.EditText nameInput;

  @NonNull
  public final android.view.View submitButton;

  /**
   * The views arrive in the order cancel, name input, submit, matching slots 1 to 3 of the mapped
   * array.
   */
  protected DaysEventInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View cancelButton,
      android.widget.EditText nameInput,
      android.view.View submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.nameInput = nameInput;
    this.submitButton = submitButton;
  }
}
