/*
 * Abstract binding base for the second image-and-text layout; its constructor forwards only the
 * component, root and field count to ViewDataBinding and exposes no view fields.
 */
package app.databinding.mapper.imagetext;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBindingBase extends ViewDataBinding {

    public ImageTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconView, AppCompatTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
