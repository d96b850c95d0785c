/*
 * Holds the close-button view of a data-bound layout as a public final field. A concrete subclass
 * looks the view up and passes it through the constructor.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBindingBase extends ViewDataBinding {
  @NonNull
  public final android.view.View closeButton;

  protected HeaderBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
  }
}
