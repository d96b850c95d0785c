/*
 * Base of the binding for a layout whose frame holds a child fragment: the concrete binding passes
 * the frame it found by id, and the frame is kept in the public container field.
 */
package app.camera.preview;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of a layout whose frame holds a child fragment. */
public abstract class BaseFrameLayoutBinding extends ViewDataBinding {
  @NonNull public final FrameLayout container;

  public BaseFrameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
