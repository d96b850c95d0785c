/*
 * Holds typed references to three views: a TextView named nameText and two plain View fields,
 * doneIndicator and runningIndicator. ProgressBaseBindingImpl maps them from the inflated tree and
 * passes them in constructor order. Each is stored once in a public final field.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBaseBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View doneIndicator;

  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final android.view.View runningIndicator;

  /**
   * The argument order must match the Impl's casts of slots 1, 2 and 3. A swap of the two View
   * arguments would compile and silently exchange the fields.
   */
  protected ProgressBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View doneIndicator,
      android.widget.TextView nameText,
      android.view.View runningIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doneIndicator = doneIndicator;
    this.nameText = nameText;
    this.runningIndicator = runningIndicator;
  }
}
