/*
 * Maps the single slot that mapBindings returns into the public toolbar field, clears that view's
 * tag and marks the root as bound. Rebind bookkeeping is one dirty bit. invalidateAll sets it and
 * requests a rebind, hasPendingBindings reports it, and executeBindings clears it without binding
 * anything. No variable or observed field is accepted.
 */
package ui.databinding.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of the title bar that a host layout includes (layout title_toolbar): its toolbar. */
public class TitleToolbarBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  /**
   * All bits are set at first, so the binding stays pending until its first executeBindings.
   */
  private long mDirtyFlags = -1;

  public TitleToolbarBinding(@Nullable Object bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings((DataBindingComponent) bindingComponent, root, 1, null, null));
  }

  private TitleToolbarBinding(Object bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.toolbar = (Toolbar) bindings[0];
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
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
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
