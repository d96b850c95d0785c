/*
 * Binds a LinearLayout root holding one AppCompatImageView and two AppCompatTextViews, passing
 * those three to TextImageBaseBinding and keeping the root as rootLayout. Construction maps the
 * views, clears the root's tag, records the binding on the root and marks it dirty.
 * executeBindings only resets that flag, since no variables or fields are bound.
 */
package app.ui.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class TextImageLinearLayoutBinding extends TextImageBaseBinding {

   @Nullable
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;

   @Nullable
   public static final SparseIntArray sViewsWithIds;

   public long mDirtyFlags = -1L;

   @NonNull
   public final LinearLayout rootLayout;

   static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.kfe, 1);
      sViewsWithIds.put(R.id.tq6, 2);
      // Ids map to slots 1 to 3: slot 1 becomes the image view, and slots 2 and 3 become the two
      // text views, in the order of the superclass parameters.
      sViewsWithIds.put(R.id.lyz, 3);
   }

   public TextImageLinearLayoutBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
      this(bindingComponent, root,
         mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
   }

   public TextImageLinearLayoutBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
      rootLayout = (LinearLayout) bindings[0];
      rootLayout.setTag((Object) null);
      setRootTag(root);
      invalidateAll();
   }

   @Override
   public void executeBindings() {
      synchronized (this) {
         mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         return mDirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         mDirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override public boolean setVariable(int variableId, @Nullable Object o) {
      // Reports success for any id without storing anything.
      return true;
   }
}
