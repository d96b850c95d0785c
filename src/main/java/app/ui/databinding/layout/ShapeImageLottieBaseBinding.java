/*
 * Holds three views of one layout: a ShapeableImageView, a LottieAnimationView and the
 * RelativeLayout around them. ShapeImageLottieLayoutBinding supplies all three through the
 * constructor, which stores them once ViewDataBinding is set up. The parameters come in image,
 * animation, layout order, not the order in which the fields are declared.
 */
package app.ui.databinding.layout;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ShapeImageLottieBaseBinding extends ViewDataBinding {

   @NonNull
   public final LottieAnimationView animationView;

   @NonNull
   public final RelativeLayout relativeLayout;

   @NonNull
   public final ShapeableImageView shapeImageView;

   public ShapeImageLottieBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView shapeImageView, LottieAnimationView animationView,
      RelativeLayout relativeLayout) {
      super(_bindingComponent, _root, _localFieldCount);
      this.shapeImageView = shapeImageView;
      this.animationView = animationView;
      this.relativeLayout = relativeLayout;
   }
}
