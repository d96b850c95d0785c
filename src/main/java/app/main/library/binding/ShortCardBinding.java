/*
 * Keeps three views as public final fields, set once by the protected constructor after
 * ViewDataBinding gets the component, root and local field count; a subclass passes cardLayout,
 * coverImage and imageView in that order.
 */
package app.main.library.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of a kept photo's grid cell (kaf): the photo and its selection mark. */
public abstract class ShortCardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout cardLayout;

  @NonNull
  public final android.widget.ImageView coverImage;

  @NonNull
  public final android.widget.ImageView imageView;

  protected ShortCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout cardLayout,
      android.widget.ImageView coverImage,
      android.widget.ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLayout = cardLayout;
    this.coverImage = coverImage;
    this.imageView = imageView;
  }
}
