/*
 * Holds the views of one list-row layout for Android data binding and exposes its divider, icon,
 * title and subtitle as final fields. The static methods either bind a view already inflated from
 * layout re1 or inflate that layout. Each overload without a component argument forwards to one
 * that passes DataBindingUtil's default component, and the result is cast to this type.
 */
package app.core.main.ui.databinding;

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

public abstract class ListItemBinding extends ViewDataBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Parameter order differs from field order: the first TextView becomes the title and the
     * second the subtitle, so subclasses must pass the views in exactly this sequence; i is the
     * local field count handed to ViewDataBinding.
     */
    public ListItemBinding(Object component, View view, int i, TextView textView, View view2, ImageView imageView,
                          TextView textView2) {
        super(component, view, i);
        this.titleText = textView;
        this.divider = view2;
        this.iconImage = imageView;
        this.subtitleText = textView2;
    }

    public static ListItemBinding bindView(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (ListItemBinding) bind(component, view, R.layout.re1);
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach set to false leaves the row unattached and without layout
        // params from any parent.
        return (ListItemBinding) inflateInternal(inflater, R.layout.re1, null, false, component);
    }

    @NonNull
    public static ListItemBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean
            inflateChild) {
        return inflateInto(inflater, parent, inflateChild, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemBinding inflateInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean
            inflateChild, @Nullable Object component) {
        return (ListItemBinding) inflateInternal(inflater, R.layout.re1, parent, inflateChild, component);
    }
}
