/*
 * Concrete binding over a layout with three FontScaleTextViews and a ConstraintLayout, none of
 * them driven by variables. The constructor walks the inflated tree once through mapBindings and
 * passes slots 1 to 4 to TextPanelBinding in the order caption, subtitle, title, layout. It then
 * tags the root with this binding and requests a first rebind, which only clears the dirty flag.
 */
package app.ui.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class FontScaleBinding2 extends app.ui.databinding2.TextPanelBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Id-to-slot table read by mapBindings: each value is the index the matching view lands in,
    // and slot 0 stays reserved for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.z2q_caption, 1);
    sViewsWithIds.put(R.id.z2q_subtitle, 2);
    sViewsWithIds.put(R.id.z2q_title, 3);
    sViewsWithIds.put(R.id.z2q_root, 4);
  }

  private long mDirtyFlags = -1;

  public FontScaleBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 for the root plus the four ids above. A view whose id is absent from the
    // layout leaves its slot null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FontScaleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.appcompat.widget.fontscale.FontScaleTextView) bindings[1], (androidx.appcompat.widget.fontscale.FontScaleTextView) bindings[2], (androidx.appcompat.widget.fontscale.FontScaleTextView) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0 is the only dirty bit, since the layout has no variables; requestRebind then
      // schedules executeBindings.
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
