/*
 * Binds the dialog_permission_remind layout. The single-view constructor collects the tagged root
 * and seven id-mapped views into an array. The array constructor passes those seven views to
 * PermissionRemindBindingBase and keeps the root as rootLayout. Because no variables or observable
 * fields exist, invalidateAll, hasPendingBindings and executeBindings only move dirtyFlags between
 * 1 and 0.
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

import com.airbnb.lottie.LottieAnimationView;
import com.ginkgo.android.R;

public class DialogPermissionRemindBinding extends PermissionRemindBindingBase {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Indices 1 to 7 are the array slots for these ids; slot 0 belongs to the root.
    viewIdMap.put(R.id.qx4, 1);
    viewIdMap.put(R.id.fq3, 2);
    viewIdMap.put(R.id.z84, 3);
    viewIdMap.put(R.id.b5n, 4);
    viewIdMap.put(R.id.pfn, 5);
    viewIdMap.put(R.id.bw9, 6);
    viewIdMap.put(R.id.lk0, 7);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  // dirty flag
  public long dirtyFlags = -1;

  public DialogPermissionRemindBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Array size 8 covers slot 0 for the root and slots 1 to 7 from viewIdMap.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
  }

  public DialogPermissionRemindBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots are reordered for the base constructor: slot 2 becomes iconView, slot 6 titleText
    // and slot 7 messageText.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (LottieAnimationView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (ConstraintLayout) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root's layout tag is cleared after mapping, and setRootTag attaches this binding to the
    // root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A non-zero value keeps hasPendingBindings true until requestRebind leads to
      // executeBindings.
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
    // With a local field count of 0, no observed field exists that could call for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No view is updated here; clearing the flag marks the pending rebind as done.
      this.dirtyFlags = 0;
    }
  }
}
