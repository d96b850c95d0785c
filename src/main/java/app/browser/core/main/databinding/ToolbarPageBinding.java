/*
 * Inflates the toolbar page layout and holds its toolbar. The binding has no variables, so its
 * callbacks do nothing, and inflate is the only way to get one.
 */
package app.browser.core.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

/** Binding (no variables) of layout browser_toolbar_page: a toolbar over the page's content. */
public final class ToolbarPageBinding extends ViewDataBinding {
  @NonNull public final Toolbar toolbar;

  private ToolbarPageBinding(@NonNull View rootView, @NonNull Toolbar toolbar) {
    // No binding component is passed and 0 local fields are observed.
    super((Object) null, rootView, 0);
    this.toolbar = toolbar;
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
  public static ToolbarPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but unattached gives the root layout params from parent; it is added
    // only when asked.
    View root = inflater.inflate(R.layout.browser_toolbar_page, parent, false);
    if (attachToParent) parent.addView(root);
    // The toolbar is looked up under the inflated root by its id.
    return new ToolbarPageBinding(root, root.findViewById(R.id.toolbar));
  }
}
