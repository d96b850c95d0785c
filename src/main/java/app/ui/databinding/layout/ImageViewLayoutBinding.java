/*
 * Exposes the LoadImageView of one layout and inflates that layout into a binding. inflate
 * supplies DataBindingUtil's default component to inflateWithComponent. That method passes the
 * layout resource, parent and attach flag to ViewDataBinding.inflateInternal and returns the
 * result typed as this class.
 */
package app.ui.databinding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltatro.c_wp_core.ui.view.LoadImageView;
import com.ginkgo.android.R;

public abstract class ImageViewLayoutBinding extends ViewDataBinding {

   @NonNull
   public final LoadImageView imageView;

   public ImageViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadImageView imageView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.imageView = imageView;
   }

   @NonNull
   public static ImageViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
      // Use this when no custom binding component is needed; it behaves as inflateWithComponent
      // with the default one.
      return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static ImageViewLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
      return ViewDataBinding.<ImageViewLayoutBinding>inflateInternal(inflater, R.layout.q7o, root, attachToRoot, bindingComponent);
   }
}
