/*
 * Exposes the views of layout R.layout.hs7 as public final fields (two FontScaleTextView labels, a
 * ShapeableImageView and the ConstraintLayout root), and offers static factories that either
 * inflate that layout or bind an already inflated root. Each factory without a component argument
 * passes DataBindingUtil.getDefaultComponent() to its deprecated counterpart, which hands the
 * layout id to ViewDataBinding. The binding built there fills the fields through the constructor.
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

public abstract class AvatarCardBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.fontscale.FontScaleTextView titleText;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView avatarImage;
    @NonNull
    public final androidx.appcompat.widget.fontscale.FontScaleTextView subtitleText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;


    /**
     * Called by a subclass once it has located the views. The arguments must arrive in field
     * order, since each view is stored as given and the final fields cannot be reassigned later.
     */
    public AvatarCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.fontscale.FontScaleTextView titleText
        , com.google.android.material.imageview.ShapeableImageView avatarImage
        , androidx.appcompat.widget.fontscale.FontScaleTextView subtitleText
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
    }



    /**
     * The view must be the root of a tree inflated from R.layout.hs7. Binding goes through
     * bindWithComponent with the default component, which the parameter allows to be null.
     */
    public static AvatarCardBinding bindView(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AvatarCardBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false means the root gets no layout params from a parent and is not
        // attached; the caller must add it to a hierarchy.
        return (AvatarCardBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.hs7, null, false, component);
    }

    @NonNull
    public static AvatarCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AvatarCardBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (AvatarCardBinding)bind(component, view, R.layout.hs7);
    }

    @Deprecated
    @NonNull
    public static AvatarCardBinding inflateInGroupWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // When viewGroup is non-null it supplies the root's layout params. With attachToParent
        // true the root is also added to viewGroup.
        return (AvatarCardBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.hs7, viewGroup, attachToParent, component);
    }
    @NonNull
    public static AvatarCardBinding inflateInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateInGroupWithComponent(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
