/*
 * Base data-binding class for a layout whose one referenced view is a FrameLayout. The constructor
 * hands that view in and stores it in a final field.
 */
package app.binding.layout;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  public BaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
  }

}
