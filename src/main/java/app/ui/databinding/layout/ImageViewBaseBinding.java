/*
 * Abstract holder for a layout's single LoadImageView; ImageViewOnlyBinding hands it in through
 * the constructor, which stores it once ViewDataBinding is set up with the component, root and
 * field count.
 */
package app.ui.databinding.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.teltatro.c_wp_core.ui.view.LoadImageView;

public abstract class ImageViewBaseBinding extends ViewDataBinding {

   @NonNull
   public final LoadImageView imageView;

   public ImageViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadImageView imageView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.imageView = imageView;
   }
}
