/*
 * Wraps a layout whose only id'd view is a container, exposing it as a plain View field that the
 * subclass constructor sets once.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BindingBase extends ViewDataBinding {
  @NonNull
  public final android.view.View container;

  protected BindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
