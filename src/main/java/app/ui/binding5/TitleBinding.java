/*
 * Binds a layout of a LinearLayoutCompat root with one TextView, exposing the text view through
 * TextOnlyBinding and the root as container. Nothing is bound to variables; dirtyFlags starts at
 * -1, executeBindings clears it to 0, and invalidateAll sets it to 1 and requests a rebind.
 */
package app.ui.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class TitleBinding extends TextOnlyBinding  {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	@Nullable
	public static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		viewIdMap.put(R.id.xh3, 1);
	}

	@NonNull
	public final LinearLayoutCompat container;
	public long dirtyFlags = -1L;

	public TitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Uses two slots: 0 for the root and 1 for the view that viewIdMap maps from R.id.xh3.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object _object, int _correspondingFieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
	}

	public TitleBinding(DataBindingComponent bindingComponent, View root, Object[] fields) {
		super(bindingComponent, root, 0, (TextView) fields[1]);
		container = (LinearLayoutCompat) fields[0];
		// Clears the root's tag before setRootTag attaches this binding, then invalidateAll
		// schedules the first pass.
		container.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

}
