/*
 * Binds a layout whose root is a NestedScrollView holding two AppCompatImageViews and five
 * TextViews, and passes them to ListItemBinding. No variables or observable fields are bound, so
 * setVariable accepts any id and onFieldChange reports no change. dirtyFlags only tracks a pending
 * rebind.
 */
package app.ui.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class ScrollBinding extends ListItemBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	@Nullable
	public static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		viewIdMap.put(R.id.vkn, 1);
		viewIdMap.put(R.id.dpc, 2);
		viewIdMap.put(R.id.q1m, 3);
		viewIdMap.put(R.id.bdx, 4);
		viewIdMap.put(R.id.afm, 5);
		viewIdMap.put(R.id.x8d, 6);
		viewIdMap.put(R.id.bvc, 7);
	}

	@NonNull
	public final NestedScrollView scrollView;
	public long dirtyFlags = -1L;

	public ScrollBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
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

	public ScrollBinding(DataBindingComponent bindingComponent, View root, Object[] fields) {
		// Slots are passed out of order: slots 1 and 5 are the image views, slot 7 is the title,
		// and slots 2, 3, 4 and 6 are the remaining text views in constructor order.
		super(bindingComponent, root, 0, (AppCompatImageView) fields[1], (AppCompatImageView) fields[5], (TextView) fields[7], (TextView) fields[2], (TextView) fields[3], (TextView)
						fields[4],
				(TextView) fields[6]);
		scrollView = (NestedScrollView) fields[0];
		scrollView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

}
