/*
 * Holds final references to a card's icon and its label, modified and size text views. They are
 * assigned once in the constructor, after the base ViewDataBinding is initialised with the root
 * and binding component.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CardBinding2 extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView label;

  @NonNull
  public final android.widget.TextView modified;

  @NonNull
  public final android.widget.TextView size;

  protected CardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView icon,
      android.widget.TextView label,
      android.widget.TextView modified,
      android.widget.TextView size) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
    this.modified = modified;
    this.size = size;
  }
}
