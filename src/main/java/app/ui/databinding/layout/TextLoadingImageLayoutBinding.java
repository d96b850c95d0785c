/*
 * Binds a ConstraintLayout root holding a ComponentToolbar, a LoadImageView, a TextView and a
 * LoadingView. It passes those four views to TextLoadingImageToolbarBinding and keeps the root as
 * rootLayout. Construction maps views by id, clears the root's tag, records this binding on the
 * root and calls invalidateAll; from then on only the dirty flag changes.
 */
package app.ui.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrevo.base.view.ComponentToolbar;
import com.teltatro.c_wp_core.ui.view.LoadImageView;
import com.teltatro.c_wp_core.ui.view.LoadingView;
import com.ginkgo.android.R;

public class TextLoadingImageLayoutBinding extends TextLoadingImageToolbarBinding {

   @Nullable
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;

   @Nullable
   public static final SparseIntArray sViewsWithIds;

   /**
    * Holds -1 at start and 0 once bound; any nonzero value means a rebind is still pending.
    */
   public long mDirtyFlags = -1L;

   @NonNull
   public final ConstraintLayout rootLayout;

   static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.msn, 1);
      sViewsWithIds.put(R.id.mxx, 2);
      sViewsWithIds.put(R.id.thw, 3);
      // Slots 1 to 4 hold the toolbar, image, text and loading views in turn. The constructor
      // reorders them into the base's parameter order: text, toolbar, loading, image.
      sViewsWithIds.put(R.id.y9o, 4);
   }

   public TextLoadingImageLayoutBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
      this(bindingComponent, root,
         mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
   }

   public TextLoadingImageLayoutBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      // For example, bindings[3] is the text view and becomes the first view argument, while
      // bindings[2] is the image view and goes last.
      super(bindingComponent, root, 0, (TextView) bindings[3], (ComponentToolbar) bindings[1], (LoadingView) bindings[4], (LoadImageView) bindings[2]);
      rootLayout = (ConstraintLayout) bindings[0];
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
