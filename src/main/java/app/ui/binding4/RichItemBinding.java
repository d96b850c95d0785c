/*
 * Holds four view references for an item layout: TextViews for footer, subtitle and title, and an
 * ImageView for icon. RichItemBindingImpl passes them in constructor order, and each is stored
 * once in a public final field.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class RichItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView footer;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView subtitle;

  @NonNull
  public final android.widget.TextView title;

  protected RichItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView footer,
      android.widget.ImageView icon,
      android.widget.TextView subtitle,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }
}
