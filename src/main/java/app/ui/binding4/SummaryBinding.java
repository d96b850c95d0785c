/*
 * Holds the title and ratio text views of a summary layout. The implementing class finds them and
 * passes them up, with the root view, through the protected constructor.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView ratio;

  protected SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView title, android.widget.TextView ratio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.ratio = ratio;
  }
}
