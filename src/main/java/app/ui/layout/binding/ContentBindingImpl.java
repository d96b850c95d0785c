/*
 * Concrete binding for the content layout. The constructor maps the inflated views into a
 * seven-slot array, hands them to ContentBinding and marks the binding dirty. The layout has no
 * variables or observed fields, so the dirty flag is the only state; it is guarded by the object's
 * lock and cleared by executeBindings.
 */
package app.ui.layout.binding;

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

public class ContentBindingImpl extends ContentBinding {

   @Nullable
   public static final ViewDataBinding.IncludedLayouts includes = null;
   @Nullable
   public static final SparseIntArray idIndexMap = new SparseIntArray();
   public long dirtyFlags;
   @NonNull
   public final ConstraintLayout rootLayout;

   static {
      idIndexMap.put(R.id.bwx, 1);
      idIndexMap.put(R.id.imj, 2);
      idIndexMap.put(R.id.y0t, 3);
      idIndexMap.put(R.id.hns, 4);
      idIndexMap.put(R.id.qcy, 5);
      idIndexMap.put(R.id.l8s, 6);
   }

   public ContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Seven slots hold the root plus the six ids above.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, idIndexMap));
   }

   public ContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
      // The slots follow idIndexMap: 5 is the title, 6 the icon, 3 the subtitle, 2 the value, 1
      // the arrow and 4 the extra text view.
      super(bindingComponent, root, 0, (TextView)views[5], (ImageView)views[6], (TextView)views[3], (TextView)views[2], (ImageView)views[1], (TextView)views[4]);
      this.dirtyFlags = -1L;
      ConstraintLayout layout = (ConstraintLayout)views[0];
      this.rootLayout = layout;
      // Clears the root's tag so data binding does not read it as a layout tag, and setRootTag
      // then ties this binding to the root.
      this.rootLayout.setTag(null);
      this.setRootTag(root);
      // Schedules the first binding pass.
      this.invalidateAll();
   }

   // the layout has no variables, so there is nothing to bind
   @Override
   public void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         // Stays true from construction until executeBindings runs.
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // Accepts any variable id without storing a value.
      return true;
   }
}
