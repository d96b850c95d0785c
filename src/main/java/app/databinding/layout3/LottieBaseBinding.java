/*
 * Abstract data-binding base for a layout with a Lottie animation view; its constructor forwards
 * only the component, root and field count to ViewDataBinding.
 */
package app.databinding.layout3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieBaseBinding extends ViewDataBinding {

    public LottieBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView lottieView) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
