/*
 * Base of the two-choice dialog's binding: the concrete binding finds the two text views by id and
 * passes them in order, first choice then second, to the public firstText and secondText fields.
 */
package app.camera.preview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of a two-choice dialog layout. */
public abstract class BaseTextBinding extends ViewDataBinding {
  @NonNull public final TextView firstText;
  @NonNull public final TextView secondText;

  public BaseTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
