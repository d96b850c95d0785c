/*
 * Holds the two FrameLayouts of fragment_video_media, found once at construction. mapBindings
 * walks the root and fills a three-slot array, where slot 0 is the root and slots 1 and 2 are the
 * views listed in sViewsWithIds. The layout has no variables or expressions, so requestRebind
 * still schedules a pass but executeBindings has nothing to do.
 */
package app.sdk.retry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

/**
 * Binding of fragment_video_media: the draw-video fragment's container and the media view's
 * container above it. No variables, nothing to execute.
 */
public class VideoMediaBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The values are slot indices in the array that mapBindings returns.
        sViewsWithIds.put(R.id.fragment_container, 1);
        sViewsWithIds.put(R.id.content_container, 2);
    }

    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final FrameLayout contentContainer;

    public VideoMediaBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // 3 is the array size: the root at slot 0 plus the two mapped views.
        this(component, root, mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private VideoMediaBinding(DataBindingComponent component, View root, Object[] bindings) {
        // 0 observable fields are tracked, because the layout binds none.
        super(component, root, 0);
        fragmentContainer = (FrameLayout) bindings[1];
        contentContainer = (FrameLayout) bindings[2];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so that the data binding library can find it again
        // from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // false tells the caller that this binding has no variable with that id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
