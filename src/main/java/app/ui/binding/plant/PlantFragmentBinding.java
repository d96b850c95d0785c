/*
 * Binding for a layout whose single mapped view is a FrameLayout; it has no variables, so a rebind
 * only clears the dirty-flag field. The one-argument-view constructor collects views with
 * mapBindings and hands the array to the second constructor. That constructor stores the
 * FrameLayout, clears its tag, attaches this binding to the container and calls invalidateAll,
 * which marks the binding dirty and requests a rebind that executeBindings later completes.
 */
package app.ui.binding.plant;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the bf_tab_fragment_plant layout, whose root is a {@link FrameLayout}.
 */
public class PlantFragmentBinding extends PlantBindingBase
{
    // This is only needed for "include" statements in the xml file
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    // This is only needed for "include" statements in the xml file
    @Nullable
    public static final SparseIntArray includedViewIds = null;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1 before
     * any bind runs.
     */
    public long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    public PlantFragmentBinding(@Nullable DataBindingComponent component, @NonNull View container)
    {
        // With a count of 1 and both include tables null, mapBindings returns a one-element array
        // holding the tagged FrameLayout.
        this(component, container, mapBindings(component, container, 1, includes, includedViewIds));
    }

    public PlantFragmentBinding(DataBindingComponent component, View container, Object[] bindings)
    {
        super(component, container, 0, (FrameLayout) bindings[0]);

        // The tag has served its purpose once mapBindings has found the view.
        this.plantRoot.setTag(null);

        setRootTag(container);

        invalidateAll();
    }

    @Override
    public void executeBindings()
    {
        synchronized (this) {
            // There are no expressions to evaluate, so binding only marks everything clean.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            // 0x1 is the only flag used; requestRebind then schedules executeBindings.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        // Every variable id is accepted and ignored.
        return true;
    }
}
