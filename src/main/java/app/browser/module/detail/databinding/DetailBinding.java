/*
 * Inflates the detail layout and holds its toolbar and the FrameLayout container. With no
 * variables, every binding callback is empty, and inflate is the only way to build it.
 */
package app.browser.module.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

/** Binding (no variables) of layout browser_detail: a toolbar over a container for the routed page. */
public final class DetailBinding extends ViewDataBinding {
  @NonNull public final Toolbar toolbar;
  @NonNull public final FrameLayout container;

  private DetailBinding(@NonNull View rootView, @NonNull Toolbar toolbar, @NonNull FrameLayout container) {
    super((Object) null, rootView, 0);
    this.toolbar = toolbar;
    this.container = container;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the root take layout params from parent
    // without being attached yet; it is added next only when asked.
    View root = inflater.inflate(R.layout.browser_detail, parent, false);
    if (attachToParent) parent.addView(root);
    // Both views are found under the new root by id, and the container is cast to FrameLayout by
    // the assignment.
    return new DetailBinding(root, root.findViewById(R.id.toolbar), root.findViewById(R.id.container));
  }
}
