/*
 * Concrete binding for the tab layout: mapBindings fills a three-slot array with the root at slot
 * 0, the view with R.id.o2_ at slot 1 and the one with R.id.w2r at slot 2. The constructor hands
 * these to the parent as container, pager and bottom navigation. With no variables, the dirty
 * state is one flag.
 */
package app.core.main.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.ginkgo.android.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class TabPagerBindingImpl extends TabPagerBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    private long dirtyFlags;

    static {
        viewIdsMap.put(R.id.o2_, 1);
        viewIdsMap.put(R.id.w2r, 2);
    }

    public TabPagerBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 3, includedLayouts, viewIdsMap));
    }

    private TabPagerBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (BottomNavigationView) bindings[2], (ConstraintLayout) bindings[0],
                (ViewPager) bindings[1]);
        this.dirtyFlags = -1L;
        // The root is the container itself, so its layout tag is cleared here before setRootTag
        // records this binding on the view.
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int index) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so running bindings only clears the pending flag that
        // hasPendingBindings reports.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
