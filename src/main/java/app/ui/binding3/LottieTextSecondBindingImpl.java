/*
 * Concrete binding for R.layout.uqo with no variables or binding expressions. Its constructor
 * gathers four views into slots, and dirtyFlags tracks only whether a rebind is pending:
 * invalidateAll sets it and executeBindings clears it.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ginkgo.android.R;

public class LottieTextSecondBindingImpl extends LottieTextSecondBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    private final ConstraintLayout constraintRoot;
    /**
     * The value -1 means a binding is pending from construction until executeBindings first runs.
     */
    private long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.r88, 1);
        viewIdMap.put(R.id.m0, 2);
        viewIdMap.put(R.id.j74, 3);
    }

    public LottieTextSecondBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Sizes the slot array to four: the root and the three ids above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, includedLayouts, viewIdMap));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions exist, so execution only clears the pending flag.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Returns true for any variable id and keeps nothing.
        return true;
    }

    private LottieTextSecondBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 1 (r88) is cast to the animation view, slot 3 (j74) to titleText and slot 2 (m0) to
        // subtitleText.
        super(dataBindingComponent, view, 0, (LottieAnimationView) objArr[1], (TextView) objArr[3], (TextView) objArr[2]);
        this.constraintRoot = (ConstraintLayout) objArr[0];
        // Removes the layout tag that chose this binding, then setRootTag attaches this binding to
        // the root. The final invalidateAll schedules the first rebind once every field is set.
        this.constraintRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
