/*
 * Abstract binding for a layout with an icon image and a text view, both AppCompat widgets; the
 * constructor stores the two views that a generated subclass pulls from the inflated hierarchy.
 */
package app.databinding.mapper.imagetext;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView textView;

    public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconView, AppCompatTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.textView = textView;
    }
}
