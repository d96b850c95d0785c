/*
 * Binds a layout whose root is a LinearLayoutCompat holding one AppCompatImageView, and tracks
 * only whether a rebind is pending. The constructor maps the views, clears the root's tag, records
 * this binding on the root and marks itself dirty. executeBindings later clears that flag without
 * touching any view.
 */
package app.ui.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class ImageLinearLayoutBinding extends AppImageViewLayoutBinding {

   @Nullable
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;

   @Nullable
   public static final SparseIntArray sViewsWithIds;

   /**
    * Starts with all bits set, so hasPendingBindings reports true even before invalidateAll runs;
    * only 1 and 0 are written afterwards.
    */
   public long mDirtyFlags = -1L;

   @NonNull
   public final LinearLayoutCompat rootLayout;

   static {
      sViewsWithIds = new SparseIntArray();
      // A view with this id lands in slot 1 of the mapped array, which the constructor casts to
      // the image view.
      sViewsWithIds.put(R.id.u9o, 1);
   }

   public ImageLinearLayoutBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
      this(bindingComponent, root,
         mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
   }

   public ImageLinearLayoutBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      super(bindingComponent, root, 0, (AppCompatImageView) bindings[1]);
      rootLayout = (LinearLayoutCompat) bindings[0];
      // Clears the tag the mapping step read from the root before setRootTag records this binding
      // on it.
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
      return true;
   }
}
