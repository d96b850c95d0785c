/*
 * Typed holder for the R.layout.grp view tree, exposing its animation view and two text views as
 * final fields. Every static bind and inflate helper funnels into ViewDataBinding with that layout
 * id. The runtime returns a concrete LottieTextAltBindingImpl, which fills the fields through this
 * constructor.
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

public abstract class LottieTextAltBinding extends ViewDataBinding {
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * The two TextView arguments go in order to titleText, then subtitleText. The subclass decides
     * which mapped view goes in which position.
     */
    public LottieTextAltBinding(Object obj, View view, int i, LottieAnimationView lottieAnimationView, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.animationView = lottieAnimationView;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    /**
     * Uses the process-wide default component. The view must be the root of an R.layout.grp tree.
     */
    public static LottieTextAltBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LottieTextAltBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // A null parent and a false attach flag mean the new root takes no layout params from a
        // parent and is not added to any group.
        return (LottieTextAltBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.grp, null, false, obj);
    }

    @NonNull
    public static LottieTextAltBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LottieTextAltBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        // The cast relies on the mapper resolving R.layout.grp to this binding type. A root whose
        // tag does not match raises an exception instead.
        return (LottieTextAltBinding) ViewDataBinding.bind(obj, view, R.layout.grp);
    }

    @Deprecated
    @NonNull
    public static LottieTextAltBinding inflateIntoGroupWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // When a parent is given, z decides whether the new root is attached to it at once.
        return (LottieTextAltBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.grp, viewGroup, z, obj);
    }

    @NonNull
    public static LottieTextAltBinding inflateIntoGroup(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflateIntoGroupWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}
