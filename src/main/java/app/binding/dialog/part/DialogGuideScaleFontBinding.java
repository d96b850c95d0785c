/*
 * Binds the dialog_guide_scale_font layout. The single-view constructor gathers the tagged root
 * and four id-mapped child views into an array. The array constructor passes four of those views
 * to GuideScaleFontBindingBase and keeps the root as rootLayout. No variables or observable fields
 * are bound, so each rebind cycle only sets and clears dirtyFlags.
 */
package app.binding.dialog.part;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class DialogGuideScaleFontBinding extends GuideScaleFontBindingBase {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Each id maps to the slot in the bindings array where that view is placed. Slot 0 is left for
    // the root.
    viewIdMap.put(R.id.y_m, 1);
    viewIdMap.put(R.id.b0x, 2);
    viewIdMap.put(R.id.pt0, 3);
    viewIdMap.put(R.id.x4x, 4);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  // dirty flag
  public long dirtyFlags = -1;

  public DialogGuideScaleFontBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Array size 5 is slot 0 for the root plus slots 1 to 4 from viewIdMap.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
  }

  public DialogGuideScaleFontBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots reach the base constructor out of order: slot 4 becomes titleText and slot 3 becomes
    // valueText.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Once mapBindings has run, the layout tag on the root is no longer needed, so it is cleared.
    // setRootTag then records this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 1 makes hasPendingBindings report true until executeBindings clears it. The field's
      // initial -1 is replaced here during construction.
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
    // The super call passes 0 observable fields, so no field change can ever call for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is written to any view; resetting the flag under the same lock is the whole
      // binding pass.
      this.dirtyFlags = 0;
    }
  }
}
