/*
 * Binds the view_select_font layout, whose root is a FrameLayout. The single-view constructor
 * collects the tagged root and two id-mapped views, an image view and a seek bar. The array
 * constructor passes those two views to SelectFontBindingBase and keeps the root as rootLayout. No
 * variables or observable fields exist, so the rebind cycle only sets and clears dirtyFlags.
 */
package app.binding.selectfont.view;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class SelectFontBinding extends SelectFontBindingBase {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Slot 1 receives the view with id pzh and slot 2 the view with id yxw; slot 0 is the root.
    viewIdMap.put(R.id.pzh, 1);
    viewIdMap.put(R.id.yxw, 2);
  }

  // views
  @NonNull
  public final FrameLayout rootLayout;

  // dirty flag
  public long dirtyFlags = -1;

  public SelectFontBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Array size 3 is slot 0 for the root plus slots 1 and 2 from viewIdMap.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
  }

  public SelectFontBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 is cast to ImageView and slot 2 to AppCompatSeekBar, so the views at those ids must
    // have those types or the casts fail.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (AppCompatSeekBar) bindings[2]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    // After mapping, the layout tag on the root is cleared, and setRootTag attaches this binding
    // to the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A non-zero flag keeps hasPendingBindings true until executeBindings resets it.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is written to the views; clearing the flag completes the pass.
      this.dirtyFlags = 0;
    }
  }
}
