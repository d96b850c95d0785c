/*
 * Holds the confirm_dialog layout's views for the code that fills the dialog: the two FrameLayout
 * containers and the included title bar. Callers get an instance through inflate, and the views
 * are handed in by a subclass constructor.
 */
package app.ui.main.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

/** Binding of the confirm dialog (layout confirm_dialog): its title bar and the two pages' containers. */
public abstract class ConfirmDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout stateContainer;

  @NonNull
  public final android.widget.FrameLayout resultContainer;

  @NonNull
  public final ui.databinding.layout.TitleToolbarBinding toolbarLayout;

  protected ConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout stateContainer, android.widget.FrameLayout resultContainer,
      View toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateContainer = stateContainer;
    this.resultContainer = resultContainer;
    // The include's root view is wrapped here in its own TitleToolbarBinding instead of arriving
    // as a binding. So toolbarLayout always holds a new wrapper over that view.
    this.toolbarLayout = new ui.databinding.layout.TitleToolbarBinding(_bindingComponent, toolbarLayout);
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component. When attachToParent is true, the inflated root is added
    // to parent.
    return ViewDataBinding.<ConfirmDialogBinding>inflateInternal(inflater, R.layout.confirm_dialog, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
