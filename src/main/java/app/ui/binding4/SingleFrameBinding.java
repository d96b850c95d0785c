/*
 * Holds the single FrameLayout of R.layout.mic and provides static factories that inflate that
 * layout or bind an existing view, returning the result as this abstract type. Overloads without a
 * component forward to their deprecated counterparts with DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class SingleFrameBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootFrame;

    /**
     * rootFrame is stored exactly as the subclass supplies it.
     */
    public SingleFrameBinding(Object object, View view, int localFieldCount, FrameLayout rootFrame) {
        super(object, view, localFieldCount);
        this.rootFrame = rootFrame;
    }

    @NonNull
    public static SingleFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SingleFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // When attachToParent is true, the inflated root is added to parent.
        return (SingleFrameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mic, parent, attachToParent, component);
    }

    @NonNull
    public static SingleFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SingleFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached, so the caller must add the returned root to a
        // container.
        return (SingleFrameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mic, (ViewGroup) null, false, component);
    }

    public static SingleFrameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SingleFrameBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from R.layout.mic for the cast to succeed.
        return (SingleFrameBinding) ViewDataBinding.bind(component, view, R.layout.mic);
    }
}
