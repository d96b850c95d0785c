/*
 * Holds four views of one layout, the image, loading, text and toolbar views, for
 * TextLoadingImageLayoutBinding, which passes them in through the constructor. The constructor
 * stores each one once ViewDataBinding is set up. It takes them in the order text, toolbar,
 * loading view, image view, which differs from the field order.
 */
package app.ui.databinding.layout;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zenrevo.base.view.ComponentToolbar;
import com.teltatro.c_wp_core.ui.view.LoadImageView;
import com.teltatro.c_wp_core.ui.view.LoadingView;

public abstract class TextLoadingImageToolbarBinding extends ViewDataBinding {

   @NonNull
   public final LoadImageView imageView;

   @NonNull
   public final LoadingView loadingView;

   @NonNull
   public final TextView textView;

   @NonNull
   public final ComponentToolbar toolbar;

   public TextLoadingImageToolbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView, ComponentToolbar toolbar, LoadingView loadingView,
      LoadImageView imageView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.textView = textView;
      this.toolbar = toolbar;
      this.loadingView = loadingView;
      this.imageView = imageView;
   }
}
