/*
 * Binds one AgreementEntry to a card made of a root ConstraintLayout, an icon and two text views.
 * The constructor finds the four views and marks everything dirty. setItem and setVariable store
 * the entry and raise a dirty bit. executeBindings, run later by the binding framework, takes and
 * clears the bits under the object lock and copies the icon resource, title and description into
 * the views. mDirtyFlags is the state shared between the thread calling the setters and the thread
 * running executeBindings.
 */
package ui.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.core.ui.BR;
import app.agreement.span.AgreementEntry;

public class CardInfoBindingImpl extends BaseCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView subtitleText;

    /**
     * Bit 0x1 means the item changed and bit 0x2 means a full refresh. The starting value of -1
     * makes hasPendingBindings report true even before the constructor's invalidateAll replaces it
     * with 0x2.
     */
    private long mDirtyFlags = -1L;

    public CardInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Four slots: 0 is the root layout, 1 the icon, 2 the title and 3 the subtitle. With both
        // lookup tables null, mapBindings finds the views only through their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CardInfoBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2]
        );
        // Clears the binding tags that mapBindings used to locate each view.
        this.iconView.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x2 alone already passes the 0x3 mask in
            // executeBindings and so covers any pending item change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only BR.item is accepted; any other id returns false, so the caller knows the variable
        // does not belong to this layout.
        if (BR.item == variableId) {
            setItem((AgreementEntry) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // This binding registers no observable fields, so there is never a field change to react
        // to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int androidxDatabindingViewDataBindingSafeUnboxItemIconRes = 0;
        String cardInfoDescription = null;
        AgreementEntry item = this.item;
        String cardInfoTitle = null;

        // Example: invalidateAll leaves 0x2 and a later setItem makes it 0x3; either bit passes
        // this mask, so every view is written. A null item leaves icon resource 0 and a null title
        // and description to be written.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.iconRes
                androidxDatabindingViewDataBindingSafeUnboxItemIconRes = item.getIconRes();
                // read item.title
                cardInfoTitle = item.getTitle();
                // read item.description
                cardInfoDescription = item.getDescription();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.iconView.setImageResource(androidxDatabindingViewDataBindingSafeUnboxItemIconRes);
            TextViewBindingAdapter.setText(this.titleText, cardInfoTitle);
            TextViewBindingAdapter.setText(this.subtitleText, cardInfoDescription);
        }
    }

    @Override
    public void setItem(@Nullable AgreementEntry Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

}
