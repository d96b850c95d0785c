/*
 * Keeps a typed reference to the PhotoView of a photo layout, which a subclass looks up and passes
 * in; PhotoViewBinding supplies it from slot 1 of its bindings array.
 */
package app.databinding.layout2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

public abstract class PhotoBaseBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView photoView;

  public PhotoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
  }
}
