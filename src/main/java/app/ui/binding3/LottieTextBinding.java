/*
 * Typed access to the R.layout.il8 tree: one Lottie animation view and a title and subtitle
 * TextView, held as final fields. The static helpers inflate or bind that layout through
 * ViewDataBinding. The runtime returns a LottieTextBindingImpl, which passes the mapped views up
 * through this constructor.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ginkgo.android.R;

public abstract class LottieTextBinding extends ViewDataBinding {
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * The first TextView becomes titleText and the second becomes subtitleText. Which layout view
     * lands in each position is decided by the subclass.
     */
    public LottieTextBinding(Object obj, View view, int i, LottieAnimationView lottieAnimationView, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.animationView = lottieAnimationView;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    /**
     * Binds with the default component. The view must be the root of an R.layout.il8 tree.
     */
    public static LottieTextBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LottieTextBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // With no parent and attach false, the root is created without parent layout params and
        // stays detached.
        return (LottieTextBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.il8, null, false, obj);
    }

    @NonNull
    public static LottieTextBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LottieTextBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        // The cast holds only when the mapper resolves R.layout.il8 to this binding type. A root
        // tag that does not match makes the mapper throw.
        return (LottieTextBinding) ViewDataBinding.bind(obj, view, R.layout.il8);
    }

    @Deprecated
    @NonNull
    public static LottieTextBinding inflateIntoGroupWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // If a parent is given, z controls whether the inflated root is added to it immediately.
        return (LottieTextBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.il8, viewGroup, z, obj);
    }

    @NonNull
    public static LottieTextBinding inflateIntoGroup(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflateIntoGroupWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}
