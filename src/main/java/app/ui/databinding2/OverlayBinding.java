/*
 * Declares the abstract binding for the R.layout.ndb layout and exposes eight views as final
 * fields. Static inflate overloads create the view through inflateInternal, and bind overloads
 * wrap a view that already exists. The overloads without a component use DataBindingUtil's default
 * component.
 */
package app.ui.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.RunningBorderView;
import androidx.appcompat.widget.fontscale.FontScaleMarkView;
import androidx.appcompat.widget.fontscale.FontScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class OverlayBinding extends ViewDataBinding {
    @NonNull
    public final RunningBorderView borderView;
    @NonNull
    public final ImageButton actionButton;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final FontScaleTextView labelText;
    @NonNull
    public final FontScaleMarkView markView;
    @NonNull
    public final FontScaleTextView subLabelText;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Parameter order differs from field order: labelText, markView and subLabelText come first
     * and rootLayout last. A subclass passing mapped views must follow this list, not the
     * declarations.
     */
    public OverlayBinding(Object _bindingComponent, View _root, int _localFieldCount, FontScaleTextView labelText, FontScaleMarkView markView, FontScaleTextView subLabelText, RunningBorderView borderView, ImageButton actionButton, FrameLayout contentFrame, ImageView iconImage, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.borderView = borderView;
        this.actionButton = actionButton;
        this.contentFrame = contentFrame;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.markView = markView;
        this.subLabelText = subLabelText;
        this.rootLayout = rootLayout;
    }
    @NonNull
    public static OverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so the deprecated overload below does the
        // inflating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static OverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.ndb under root and attaches it only if attachToRoot is true; root may
        // be null.
        return ViewDataBinding.<OverlayBinding>inflateInternal(inflater, R.layout.ndb, root, attachToRoot, component);
    }
    @NonNull
    public static OverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static OverlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with false means the new view stays unattached and gets no layout params
        // from a parent.
        return ViewDataBinding.<OverlayBinding>inflateInternal(inflater, R.layout.ndb, null, false, component);
    }
    public static OverlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OverlayBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds the binding for this view and layout id and casts it to OverlayBinding.
        return (OverlayBinding)bind(component, view, R.layout.ndb);
    }
}
