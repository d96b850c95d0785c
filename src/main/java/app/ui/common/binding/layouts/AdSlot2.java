package app.ui.common.binding.layouts;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.ui.databinding2.FontScaleBindingImpl;

/** The binding that this module's mapper creates for layout a06: the font-scale window's [FontScaleBindingImpl]. */
public class AdSlot2 extends FontScaleBindingImpl {
  public AdSlot2(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
