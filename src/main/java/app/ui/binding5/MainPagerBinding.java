/*
 * Binds a layout made of a ConstraintLayout root holding a toolbar, a ViewPager2 and a
 * LinearLayout, and exposes them through ToolbarPagerBinding. No variables are bound; dirtyFlags
 * only records whether executeBindings still has to run, starting at -1 and cleared to 0.
 */
package app.ui.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zenrevo.base.view.ComponentToolbar;
import com.ginkgo.android.R;

public class MainPagerBinding extends ToolbarPagerBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	@Nullable
	public static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		viewIdMap.put(R.id.msn, 1);
		viewIdMap.put(R.id.kve, 2);
		viewIdMap.put(R.id.pki, 3);
	}

	@NonNull
	public final ConstraintLayout rootLayout;
	public long dirtyFlags = -1L;

	public MainPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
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

	public MainPagerBinding(DataBindingComponent bindingComponent, View root, Object[] fields) {
		// Slot order differs from parameter order: toolbar is slot 1, container slot 3 and
		// viewPager slot 2, matching viewIdMap.
		super(bindingComponent, root, 0, (ComponentToolbar) fields[1], (LinearLayout) fields[3], (ViewPager2) fields[2]);
		rootLayout = (ConstraintLayout) fields[0];
		// Clears the root's own tag before setRootTag attaches this binding to it, then marks
		// everything dirty.
		rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

}
