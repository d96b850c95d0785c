/*
 * Resolves seven views of an editable list screen into an eight-slot array and hands them to the
 * base constructor in slot order. Among them are a text field, a title bar, a RecyclerView, and an
 * icon with title and subtitle texts. There are no variables or observed fields, so invalidateAll
 * sets one dirty bit and the pass it requests only clears it.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class EditListBindingImpl extends app.ui.binding4.EditListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The constructor's casts rely on these slot numbers: 1 must be an EditText, 2 a
    // ConstraintLayout, 3 a TitleBar, 4 a RecyclerView, 5 an ImageView, and 6 and 7 TextViews.
    sViewsWithIds.put(R.id.hht_edittext, 1);
    sViewsWithIds.put(R.id.hht_rootlayout, 2);
    sViewsWithIds.put(R.id.hht_toolbar, 3);
    sViewsWithIds.put(R.id.hht_recyclerview, 4);
    sViewsWithIds.put(R.id.hht_iconview, 5);
    sViewsWithIds.put(R.id.hht_titleview, 6);
    sViewsWithIds.put(R.id.hht_subtitleview, 7);
  }

  private long mDirtyFlags = -1;

  public EditListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the seven mapped ids plus slot 0 for the root view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private EditListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.EditText) bindings[1],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (com.app.splash.TitleBar) bindings[3],
        (androidx.recyclerview.widget.RecyclerView) bindings[4], (android.widget.ImageView) bindings[5],
        (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7]);
    ((View) bindings[0]).setTag(null);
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
