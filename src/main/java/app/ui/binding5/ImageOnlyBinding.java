/*
 * Concrete binding for the single-image layout that LayoutBinderMapper builds when the root tag
 * matches. The root itself is the image view, no variables are bound, and dirtyFlags only tracks
 * whether a rebind is pending.
 */
package app.ui.binding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageOnlyBinding extends ImageBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	@Nullable
	public static final SparseIntArray viewIdMap = null;

	/**
	 * Starts at -1, so hasPendingBindings is true before the first executeBindings resets it to 0;
	 * invalidateAll sets it to 1.
	 */
	public long dirtyFlags = -1L;

	public ImageOnlyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// With a count of 1 and no id map, mapBindings fills only slot 0, the root, so the root
		// must be an AppCompatImageView or the cast below fails.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));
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

	public ImageOnlyBinding(DataBindingComponent bindingComponent, View root, Object[] fields) {
		super(bindingComponent, root, 0, (AppCompatImageView) fields[0]);
		imageView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

}
