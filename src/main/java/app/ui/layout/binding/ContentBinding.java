/*
 * Base binding for a layout with a title, icon, subtitle, value and arrow view. It holds those
 * views as final fields and inflates the layout through data binding, and ContentBindingImpl
 * supplies the concrete behaviour.
 */
package app.ui.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class ContentBinding extends ViewDataBinding {

   @NonNull
   public final TextView titleView;
   @NonNull
   public final ImageView iconView;
   @NonNull
   public final TextView subtitleView;
   @NonNull
   public final TextView valueView;
   @NonNull
   public final ImageView arrowView;

   // the last text view is handed in by the generated binding but not kept
   public ContentBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, ImageView iconView, TextView subtitleView, TextView valueView, ImageView arrowView, TextView otherTextView) {
      super(bindingComponent, root, localFieldCount);
      this.titleView = titleView;
      this.iconView = iconView;
      this.subtitleView = subtitleView;
      this.valueView = valueView;
      this.arrowView = arrowView;
   }

   @NonNull
   public static ContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Uses the app-wide default binding component, which may be null when none has been set.
      Object component = DataBindingUtil.getDefaultComponent();
      return inflateWithComponent(inflater, parent, attachToParent, component);
   }

   @Deprecated
   @NonNull
   public static ContentBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
      // The cast holds only when the layout's generated binding is a ContentBinding; when
      // attachToParent is true, the root is added to parent.
      return (ContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cjc, parent, attachToParent, component);
   }
}
