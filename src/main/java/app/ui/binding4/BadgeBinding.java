/*
 * Holds typed references to a badge layout's icon and name views as final fields, which the
 * subclass fills once in the constructor after the base ViewDataBinding is set up with the root.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BadgeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView badgeIcon;

  @NonNull
  public final android.widget.TextView nameText;

  protected BadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView badgeIcon,
      android.widget.TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeIcon = badgeIcon;
    this.nameText = nameText;
  }
}
