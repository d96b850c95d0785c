/*
 * Keeps a panel's views in step with a CartViewModel. A title text comes from one String LiveData,
 * an action text and a hint text are chosen by whether an Integer LiveData is zero, and the
 * visibility of contentLayout follows a Boolean LiveData. setViewModel and the three onChange
 * handlers only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, re-reads only the LiveData whose bits are set, re-registers them as local
 * fields 0 to 2, and writes the affected views. The bits are 0x1 title, 0x2 count, 0x4 visibility,
 * 0x8 model and 0x10 full invalidation.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.binding3.ViewTypes;
import app.chart.viewmodel.CartViewModel;
import com.tk.pws.StringCipher;
import com.tk.pws.StringDecoder;
import com.ginkgo.android.R;
import com.app.splash.TitleBar;

public class PanelBindingImpl extends ActivityHelper {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        // These ids fill slots 5 to 13; slots 1 to 4 are absent from this table, so mapBindings
        // locates those views without it, and slot 0 is the root.
        viewIds.put(R.id.n4z, 5);
        viewIds.put(R.id.wly, 6);
        viewIds.put(R.id.jdl, 7);
        viewIds.put(R.id.rl, 8);
        viewIds.put(R.id.v_b, 9);
        viewIds.put(R.id.d53, 10);
        viewIds.put(R.id.k7a, 11);
        viewIds.put(R.id.cq8, 12);
        viewIds.put(R.id.ef8, 13);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots cover the root (0), the four views the bindings write to (1 to 4) and the
        // nine views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewIds));
    }

    private PanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching the registrations 0, 1 and 2 made
        // in executeBindings.
        super(bindingComponent, root, 3
                , (android.widget.ImageView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (TitleBar) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[7]
        );
        this.contentLayout.setTag(null);
        this.actionText.setTag(null);
        this.hintText.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies in every mask tested in executeBindings (0x19, 0x1a, 0x1c), so the next
            // pass re-reads all three LiveData and rewrites every bound view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only ViewTypes.viewType4 is accepted; any other id returns false and leaves the model
        // unchanged.
        if (ViewTypes.viewType4 == variableId) {
            setViewModel((CartViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CartViewModel viewModel) {
        // The field is set before the dirty bit, so the rebind reads the new model; 0x8 is in all
        // three masks, so a new model refreshes every binding.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(ViewTypes.viewType4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot passed to updateLiveDataRegistration: 0 title text, 1
        // count, 2 visibility.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2:
                return onChangeVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> data, int fieldId) {
        switch (fieldId) {
            // Only a change reported with id ViewTypes.viewType0 marks the title dirty; returning
            // true makes the library request a rebind, and false ignores the change.
            case ViewTypes.viewType0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> data, int fieldId) {
        switch (fieldId) {
            case ViewTypes.viewType0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> data, int fieldId) {
        switch (fieldId) {
            case ViewTypes.viewType0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are written sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CartViewModel model = viewModel;
        String titleValue = null;
        String actionValue = null;
        Integer countValue = null;
        int contentVisibility = 0;
        String hintValue = null;
        Boolean visibleValue = null;


        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                // read model.getTitle()
                LiveData<String> titleData = null;
                if (model != null) {
                    titleData = model.getTextFlag();
                }
                // Re-registering slot 0 on each pass makes observation follow whichever LiveData
                // the current model returns; a null model passes null and leaves titleValue null.
                updateLiveDataRegistration(0, titleData);


                if (titleData != null) {
                    // read model.getTitle().getValue()
                    titleValue = titleData.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                // read model.getCount()
                LiveData<Integer> countData = null;
                if (model != null) {
                    countData = model.getFlag();
                }
                updateLiveDataRegistration(1, countData);


                if (countData != null) {
                    // read model.getCount().getValue()
                    countValue = countData.getValue();
                }


                // safeUnbox turns a null count into 0, so a missing model or unset LiveData counts
                // as zero; a count of 3 gives false and picks the second string of each pair.
                boolean countIsZero = ViewDataBinding.safeUnbox(countValue) == 0;
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (countIsZero) {
                        // These bits only record, in the local copy, which branch was taken; the
                        // view writes below test the 0x1a mask, not these bits.
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                }


                // both labels depend on whether the count is zero
                actionValue = ((countIsZero) ? (StringCipher.decode(new byte[]{}, 254)) : (StringDecoder.decode(new byte[]{}, 158)));
                hintValue = ((countIsZero) ? (StringDecoder.decode(new byte[]{}, 200)) : (StringDecoder.decode(new byte[]{}, 245)));


            }
            if ((dirtyFlags & 0x1cL) != 0) {

                // read model.getVisibility()
                LiveData<Boolean> visibleData = null;
                if (model != null) {
                    visibleData = model.getBoolFlag();
                }
                updateLiveDataRegistration(2, visibleData);


                if (visibleData != null) {
                    // read model.getVisibility().getValue()
                    visibleValue = visibleData.getValue();
                }


                // A null or unset Boolean unboxes to false, so contentLayout stays GONE until the
                // LiveData holds true.
                boolean isVisible = ViewDataBinding.safeUnbox(visibleValue);
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (isVisible) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }


                contentVisibility = ((isVisible) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // contentVisibility keeps its default 0 only when the 0x1c branch above was skipped,
            // but this write is guarded by the same mask, so that default is never applied.
            this.contentLayout.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.actionText, actionValue);
            TextViewBindingAdapter.setText(this.hintText, hintValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
