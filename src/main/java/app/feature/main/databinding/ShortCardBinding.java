/*
 * Finds the seven views of the agreement card once, by id, and keeps the intro and bottom texts in
 * step with the view model's LiveData. A new view model or a LiveData change marks the binding
 * dirty and asks for a rebind. executeBindings then clears the flag, re-registers both sources and
 * copies their current values into the two text views.
 */
package app.feature.main.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ginkgo.android.R;

import app.agreement.span.AgreementViewModel;

/** Binding of R.layout.short_card, the agreement dialog: its texts, the agree box and the two buttons; the intro and bottom texts show the view model's. */
public class ShortCardBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.short_card_introview, 1);
        viewIdMap.put(R.id.short_card_servicetermstext, 2);
        viewIdMap.put(R.id.short_card_privacypolicytext, 3);
        viewIdMap.put(R.id.short_card_bottomview, 4);
        viewIdMap.put(R.id.short_card_agreecheckbox, 5);
        viewIdMap.put(R.id.short_card_confirmbutton, 6);
        viewIdMap.put(R.id.short_card_declinebutton, 7);
    }

    @NonNull public final TextView introView;
    @NonNull public final TextView serviceTermsText;
    @NonNull public final TextView privacyPolicyText;
    @NonNull public final TextView bottomView;
    @NonNull public final CheckBox agreeCheckBox;
    @NonNull public final Button confirmButton;
    @NonNull public final Button declineButton;

    @Nullable
    private AgreementViewModel viewModel;
    private boolean dirty;

    public ShortCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an 8-slot array: slot 0 is the root, and slots
        // 1 to 7 hold the views keyed in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private ShortCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 holds the intro LiveData and slot 1
        // the bottom LiveData, the ids used in updateLiveDataRegistration.
        super(bindingComponent, root, 2);
        introView = (TextView) bindings[1];
        serviceTermsText = (TextView) bindings[2];
        privacyPolicyText = (TextView) bindings[3];
        bottomView = (TextView) bindings[4];
        agreeCheckBox = (CheckBox) bindings[5];
        confirmButton = (Button) bindings[6];
        declineButton = (Button) bindings[7];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ShortCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.short_card, root, attachToRoot);
    }

    @Nullable
    public AgreementViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable AgreementViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The generic setter routes no variable, so it returns false for every id; the view model
        // is set only through setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        // A change in either LiveData marks the whole binding dirty; returning true tells the base
        // class to schedule a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before any value is read, so a change that lands during this pass sets the
            // flag again and brings another rebind rather than being lost.
            dirty = false;
        }
        LiveData<CharSequence> intro = viewModel == null ? null : viewModel.getIntroText();
        LiveData<CharSequence> bottom = viewModel == null ? null : viewModel.getBottomText();
        // Re-registering on each pass moves the observer when the view model, and so its LiveData,
        // changes; a null source drops the old observer.
        updateLiveDataRegistration(0, intro);
        updateLiveDataRegistration(1, bottom);
        TextViewBindingAdapter.setText(introView, intro == null ? null : intro.getValue());
        TextViewBindingAdapter.setText(bottomView, bottom == null ? null : bottom.getValue());
    }
}
