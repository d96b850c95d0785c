/*
 * Abstract binding for a layout that holds an image view and a text view. A concrete binding finds
 * both views and hands them to the protected constructor, which stores them as final public
 * fields.
 */
package app.databinding.views;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageView;

  @NonNull
  public final android.widget.TextView textView;

  protected ImageTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageView, android.widget.TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }
}
