/*
 * Abstract data-binding class for a layout with a label and a value text view; a generated
 * subclass supplies the views from the inflated hierarchy, and the superclass handles rebinding.
 */
package app.databinding.content;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView valueView;

    public ContentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelView, TextView valueView, TextView boundView2, TextView boundView1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        this.valueView = valueView;
    }
}
