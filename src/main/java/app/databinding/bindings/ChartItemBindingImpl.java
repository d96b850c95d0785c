/*
 * Concrete binding for the chart item layout. Two view ids map to slots 1 and 2, mapBindings fills
 * a 3-slot array whose slot 0 is the root LinearLayout, and the array constructor casts slot 1 to
 * the LineChart and slot 2 to the title. No view values are written; the dirty flags only track
 * whether a binding pass is still pending.
 */
package app.databinding.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;
import com.github.mikephil.charting.charts.LineChart;

public class ChartItemBindingImpl extends ChartBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final LinearLayout mboundView0;

  /**
   * All bits set at first, so a pass is pending until executeBindings stores 0.
   */
  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.zj, 1);
    sViewsWithIds.put(R.id.gwk, 2);
  }

  public ChartItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 slots: root plus the two ids in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Dirty flag is set under the lock before the rebind is requested, so a pass that runs
    // afterwards clears it.
    requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // No observable fields are tracked, so changes are never handled.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
  }

  public ChartItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The view with R.id.zj, slot 1, becomes the chart; R.id.gwk, slot 2, becomes the title.
    super(bindingComponent, root, 0
        , (LineChart) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Root tag is cleared before setRootTag ties this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
