/*
 * Binds the fragment_news_tab layout. The single-view constructor collects the tagged root and six
 * id-mapped views into an array. The array constructor passes those six views to
 * NewsTabBindingBase and keeps the root as rootLayout. Nothing is bound to variables or observable
 * fields, so the rebind cycle only toggles dirtyFlags between 1 and 0.
 */
package app.binding.dialog.part;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrevo.util.view.AutoStateInsetView;
import com.ginkgo.android.R;

public class FragmentNewsTabBinding extends NewsTabBindingBase {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // These indices, 1 to 6, are the bindings array slots for the views with these ids; slot 0 is
    // kept for the root.
    viewIdMap.put(R.id.xoh, 1);
    viewIdMap.put(R.id.sv_, 2);
    viewIdMap.put(R.id.o0i, 3);
    viewIdMap.put(R.id.udp, 4);
    viewIdMap.put(R.id.t7y, 5);
    viewIdMap.put(R.id.gi4, 6);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  // dirty flag
  public long dirtyFlags = -1;

  public FragmentNewsTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Array size 7 is slot 0 for the root plus slots 1 to 6 from viewIdMap.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
  }

  public FragmentNewsTabBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base constructor receives the slots reordered: slot 6 becomes frameLayout, slot 4
    // titleText and slot 3 tabText.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[6]
        , (AutoStateInsetView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (View) bindings[1]
        , (View) bindings[5]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The tag has already selected this layout, so it is cleared after mapping. setRootTag then
    // attaches this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 1 keeps hasPendingBindings true until executeBindings has run.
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
    // The super call declares 0 observable fields, so no change ever triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No view is touched; clearing the flag is all the binding pass does.
      this.dirtyFlags = 0;
    }
  }
}
