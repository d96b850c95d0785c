/*
 * Exposes the views of layout R.layout.a06 as public final fields: title and subtitle
 * FontScaleTextViews, a RunningBorderView, an ImageButton, a FrameLayout, an ImageView, a
 * FontScaleMarkView and the ConstraintLayout root. It creates the binding either by inflating that
 * layout or by binding an existing root. The convenience factories pass
 * DataBindingUtil.getDefaultComponent() to deprecated WithComponent variants, which give the
 * layout id to ViewDataBinding, and the binding built there fills every field through the
 * constructor.
 */
package app.ui.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.fontscale.FontScaleTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.fontscale.FontScaleTextView subtitleText;
    @NonNull
    public final androidx.appcompat.widget.RunningBorderView runningBorder;
    @NonNull
    public final android.widget.ImageButton closeButton;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final androidx.appcompat.widget.fontscale.FontScaleMarkView markView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;


    /**
     * The eight views are stored in parameter order. Parameters of the same type are not checked
     * against each other, so a caller that swaps titleText and subtitleText still compiles but
     * puts the title in the subtitle field.
     */
    public ToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.fontscale.FontScaleTextView titleText
        , androidx.appcompat.widget.fontscale.FontScaleTextView subtitleText
        , androidx.appcompat.widget.RunningBorderView runningBorder
        , android.widget.ImageButton closeButton
        , android.widget.FrameLayout container
        , android.widget.ImageView icon
        , androidx.appcompat.widget.fontscale.FontScaleMarkView markView
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.runningBorder = runningBorder;
        this.closeButton = closeButton;
        this.container = container;
        this.icon = icon;
        this.markView = markView;
        this.rootLayout = rootLayout;
    }



    /**
     * Takes the root of an already inflated R.layout.a06 tree and returns its binding through
     * bindWithComponent with the default component.
     */
    public static ToolbarLayoutBinding bindView(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ToolbarLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent, so the root has no parent layout params and stays detached
        // until the caller adds it.
        return (ToolbarLayoutBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.a06, null, false, component);
    }

    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ToolbarLayoutBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from R.layout.a06.
        return (ToolbarLayoutBinding)bind(component, view, R.layout.a06);
    }

    @Deprecated
    @NonNull
    public static ToolbarLayoutBinding inflateInGroupWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // For example, inflateInGroup(inflater, parent, false) sizes the root with parent's layout
        // params but leaves adding it to the caller, while true adds it at once.
        return (ToolbarLayoutBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.a06, viewGroup, attachToParent, component);
    }
    @NonNull
    public static ToolbarLayoutBinding inflateInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateInGroupWithComponent(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
