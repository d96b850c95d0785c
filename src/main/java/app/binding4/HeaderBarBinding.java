/*
 * Wraps a header view that is already inflated. Its root is taken as the app bar and the toolbar
 * is found beneath it by id; with no variables, every binding callback does nothing.
 */
package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;
import com.google.android.material.appbar.AppBarLayout;

/** Binding of the header that layout ka1 holds: its app bar and the toolbar in it. */
public class HeaderBarBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar toolbar;

  public HeaderBarBinding(@Nullable Object bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Throws ClassCastException if the header root is not an AppBarLayout.
    this.appBar = (AppBarLayout) root;
    this.toolbar = root.findViewById(R.id.ka1_toolbar);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Never pending, so executePendingBindings has nothing to run.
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

  @Override
  protected void executeBindings() {
  }
}
