/*
 * Holds four final views of an action row, set once by a subclass through the protected
 * constructor: a badge View, an ImageView icon, a background View and a TextView title. It
 * declares no factories or variables.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActionRowBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View badge;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.view.View rowBackground;

  @NonNull
  public final android.widget.TextView title;

  protected ActionRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View badge,
      android.widget.ImageView icon,
      android.view.View rowBackground,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.icon = icon;
    this.rowBackground = rowBackground;
    this.title = title;
  }
}
