/*
 * Base binding with no view fields; it only forwards its constructor arguments to ViewDataBinding.
 */
package app.binding.layout2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding
extends ViewDataBinding {
  public BaseBinding(Object component, View view, int localFieldCount) {
    super(component, view, localFieldCount);
  }
}
