/*
 * Declares the abstract binding for the R.layout.m7z layout and holds its seven views as final
 * fields. The inflate overloads all reach inflateInternal with that layout id, and the bind
 * overloads attach to a view that is already inflated. The overloads without a component argument
 * pass DataBindingUtil's default component.
 */
package app.ui.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.fontscale.FontScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class HeaderBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout actionRow;
    @NonNull
    public final ShapeableImageView coverImage;
    @NonNull
    public final ShapeableImageView iconImage;
    @NonNull
    public final ShapeableImageView thumbImage;
    @NonNull
    public final FontScaleTextView subtitleText;
    @NonNull
    public final FontScaleTextView titleText;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Parameters come in a different order from the field declarations: titleText, then the three
     * images, then actionRow, subtitleText and rootLayout. Callers must pass views in this order.
     */
    public HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, FontScaleTextView titleText, ShapeableImageView coverImage, ShapeableImageView thumbImage, ShapeableImageView iconImage, LinearLayout actionRow, FontScaleTextView subtitleText, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionRow = actionRow;
        this.coverImage = coverImage;
        this.iconImage = iconImage;
        this.thumbImage = thumbImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }
    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.m7z under root, attaches it only when attachToRoot is
        // true, and returns the binding for the new view.
        return ViewDataBinding.<HeaderBinding>inflateInternal(inflater, R.layout.m7z, root, attachToRoot, component);
    }
    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, no layout params come from a root, and the new view is left detached.
        return ViewDataBinding.<HeaderBinding>inflateInternal(inflater, R.layout.m7z, null, false, component);
    }
    public static HeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the view by R.layout.m7z and casts it to this type.
        return (HeaderBinding)bind(component, view, R.layout.m7z);
    }
}
