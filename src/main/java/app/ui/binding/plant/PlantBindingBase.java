/*
 * Abstract data binding base that keeps the plant layout's FrameLayout in a final field, set once
 * by the constructor for subclasses.
 */
package app.ui.binding.plant;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PlantBindingBase extends ViewDataBinding
{
    @NonNull
    public final FrameLayout plantRoot;

    /**
     * localFieldCount goes straight to ViewDataBinding; plantRoot is the view that the subclass
     * found through mapBindings.
     */
    public PlantBindingBase(Object component, View root, int localFieldCount, FrameLayout plantRoot)
    {
        super(component, root, localFieldCount);
        this.plantRoot = plantRoot;

    }
}
