/*
 * Keeps a typed reference to a ShapeableImageView for a subclass that looks it up, as
 * ShapeImageLayoutBinding does from slot 1 of its bindings array.
 */
package app.databinding.layout2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ShapeImageBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imageView;

  public ShapeImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
}
