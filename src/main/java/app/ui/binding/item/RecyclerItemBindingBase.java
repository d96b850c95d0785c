/*
 * Abstract base for bindings that show a list and a label. The RecyclerView and the label TextView
 * become public final fields, set once after the ViewDataBinding constructor runs. Subclasses such
 * as NestedScrollItemBinding pass in the child views they look up by id.
 */
package app.ui.binding.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerItemBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView label;
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerItemBindingBase(@Nullable Object component
            , @NonNull View root, int localFieldCount
            , @NonNull RecyclerView recyclerView
            , @NonNull TextView label
            , @NonNull TextView date
            , @NonNull AppCompatImageView imageSmall) {
        super(component, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.label = label;
    }

}
