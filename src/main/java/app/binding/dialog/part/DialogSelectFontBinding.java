/*
 * Binds the dialog_select_font layout. The single-view constructor gathers the tagged root and
 * seven id-mapped views, including a FontSelectView. The array constructor hands those seven views
 * to DialogSelectFontBindingBase and keeps the root as rootLayout. With no variables or observable
 * fields, the rebind cycle only sets dirtyFlags to 1 and clears it back to 0.
 */
package app.binding.dialog.part;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;
import com.news.core.view.FontSelectView;

public class DialogSelectFontBinding extends DialogSelectFontBindingBase {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Each value is the slot in the bindings array that receives the view with that id; slot 0 is
    // the root.
    viewIdMap.put(R.id.qx4, 1);
    viewIdMap.put(R.id.fq3, 2);
    viewIdMap.put(R.id.yh7, 3);
    viewIdMap.put(R.id.mos, 4);
    viewIdMap.put(R.id.qdv, 5);
    viewIdMap.put(R.id.nqx, 6);
    viewIdMap.put(R.id.a47, 7);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  // dirty flag
  public long dirtyFlags = -1;

  public DialogSelectFontBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Array size 8 is slot 0 for the root plus slots 1 to 7 from viewIdMap.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
  }

  public DialogSelectFontBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slot order differs from the parameter order: slot 6 becomes fontSelectView, slot 2
    // imageView, slot 7 titleView and slot 5 messageView.
    super(bindingComponent, root, 0
        , (FontSelectView) bindings[6]
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[7]
        , (TextView) bindings[5]
        , (View) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The tag has served to identify the layout, so it is cleared once the views are mapped.
    // setRootTag records this binding on the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting bit 1 marks a rebind as pending, and requestRebind then schedules executeBindings.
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
    // The super call declares 0 observable fields, so a change never needs a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There is nothing to write to the views; clearing the flag ends the pending state reported
      // by hasPendingBindings.
      this.dirtyFlags = 0;
    }
  }
}
