/*
 * Base for ConstraintLayoutBinding, whose constructor passes its six views here in a fixed order;
 * only the component, root and local field count reach ViewDataBinding.
 */
package app.binding.layout3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base class for generated view bindings.
 */
public abstract class ViewBindingBase extends ViewDataBinding {
  public ViewBindingBase(Object _bindingComponent, View _root, int localFieldCount, TextView aboutLink, View dividerBelowTitle, LinearLayout expandableContainer, TextView menu, ImageView settingsIcon, TextView title) {
    super(_bindingComponent, _root, localFieldCount);
  }
}
