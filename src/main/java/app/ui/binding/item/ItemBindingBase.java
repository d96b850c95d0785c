/*
 * Abstract base for item bindings built from a root view plus title, date, logo and content views.
 * It forwards the component, the root and the local field count to the ViewDataBinding
 * constructor.
 */
package app.ui.binding.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBindingBase extends ViewDataBinding {

    public ItemBindingBase(@Nullable Object component,
                           @NonNull View root,
                           int localFieldCount,
                           @NonNull TextView textTitle,
                           @NonNull TextView date,
                           @NonNull ImageView logo,
                           @NonNull TextView textContent) {
        super(component, root, localFieldCount);
    }

}
