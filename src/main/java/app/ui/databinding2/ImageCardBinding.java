/*
 * Concrete binding that locates the views of its layout and passes them to the HeaderBinding
 * constructor, with no variables to bind. mapBindings fills a seven-slot array from viewIdMap. The
 * private constructor then casts those slots into the superclass fields and tags the root. Its
 * closing invalidateAll call sets dirtyFlags to 1 and requests a rebind, and executeBindings later
 * clears the flag to zero.
 */
package app.ui.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.fontscale.FontScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;
import com.google.android.material.imageview.ShapeableImageView;

public class ImageCardBinding extends HeaderBinding  {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        // Slots 1 to 6 come from these ids; slot 0 is the one passed last and cast to
        // ConstraintLayout.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.p1d, 1);
        viewIdMap.put(R.id.hm4, 2);
        viewIdMap.put(R.id.b4h, 3);
        viewIdMap.put(R.id.bpt, 4);
        viewIdMap.put(R.id.st_, 5);
        viewIdMap.put(R.id.qmn, 6);
    }

    /**
     * Initial -1 is replaced by 1 during construction; hasPendingBindings treats any non-zero
     * value as pending.
     */
    private long dirtyFlags = -1;

    public ImageCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 is slot 0 plus the six mapped ids; a smaller size would make the highest casts
        // below go out of range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }
    private ImageCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing here is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (FontScaleTextView) bindings[6]
            , (ShapeableImageView) bindings[3]
            , (ShapeableImageView) bindings[4]
            , (ShapeableImageView) bindings[5]
            , (LinearLayout) bindings[2]
            , (FontScaleTextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id because there are no variables to reject.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag; there are no expressions to evaluate.
            this.dirtyFlags = 0;
        }
    }
}
