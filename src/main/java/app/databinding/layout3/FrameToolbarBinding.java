/*
 * Abstract data-binding base that holds the frame container and toolbar of an inflated layout;
 * subclasses resolve both views from their binding array and pass them to this constructor.
 */
package app.databinding.layout3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class FrameToolbarBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The local field count goes unchanged to ViewDataBinding, and both views are kept in final
     * fields for direct access.
     */
    public FrameToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.toolbar = toolbar;
    }
}
