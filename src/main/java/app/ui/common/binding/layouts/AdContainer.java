package app.ui.common.binding.layouts;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.ui.databinding2.RunningStatusBindingImpl;

/** The binding that this module's mapper creates for layout qi0: the running-status window's [RunningStatusBindingImpl]. */
public class AdContainer extends RunningStatusBindingImpl {
  public AdContainer(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
