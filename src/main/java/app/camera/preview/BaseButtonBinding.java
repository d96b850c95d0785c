/*
 * Base of the one-button layout's binding: the concrete binding finds the button by id and passes
 * it to the constructor, which keeps it in the public button field.
 */
package app.camera.preview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of a layout with one button. */
public abstract class BaseButtonBinding extends ViewDataBinding {
  @NonNull public final TextView button;

  public BaseButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }
}
