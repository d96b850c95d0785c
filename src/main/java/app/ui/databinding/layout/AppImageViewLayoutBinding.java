/*
 * Exposes the image view of one layout and builds bindings for it from a LayoutInflater. inflate
 * fills in the default binding component and defers to inflateWithComponent, which hands the
 * layout resource to ViewDataBinding.inflateInternal. Subclasses such as ImageLinearLayoutBinding
 * pass the found image view up through the constructor.
 */
package app.ui.databinding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class AppImageViewLayoutBinding extends ViewDataBinding {

   @NonNull
   public final AppCompatImageView imageView;

   public AppImageViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.imageView = imageView;
   }

   @NonNull
   public static AppImageViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
      // Same as inflateWithComponent with DataBindingUtil's default component, so callers that
      // need no custom component can use this one.
      return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static AppImageViewLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
      return ViewDataBinding.<AppImageViewLayoutBinding>inflateInternal(inflater, R.layout.zii, root, attachToRoot, bindingComponent);
   }
}
