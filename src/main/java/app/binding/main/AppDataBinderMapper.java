/*
 * Turns a layout id and an inflated view into the matching generated binding for the two layouts
 * in INTERNAL_LAYOUT_ID_LOOKUP, and answers name lookups through the nested LayoutIdMap and
 * BrIdNameMap. getDataBinder maps the resource id to a local constant, checks the root view's tag,
 * then builds ConstraintLayoutBinding or FrameRecyclerBinding. A layout it does not know yields
 * null, leaving it to the mappers returned by collectDependencies.
 */
package app.binding.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.ginkgo.android.R;
import com.tk.pws.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.layout3.ConstraintLayoutBinding;
import app.binding.layout3.FrameRecyclerBinding;
import app.codec2.DecryptKt;

public class AppDataBinderMapper extends DataBinderMapper {
    private static final int LAYOUT_CONSTRAINT_ROOT = 1;

    private static final int LAYOUT_FRAME_ROOT = 2;

    /**
     * SparseIntArray.get returns 0 for absent keys, so the local constants start at 1 and 0 means
     * a layout this mapper does not handle.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.k6d, LAYOUT_CONSTRAINT_ROOT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hug, LAYOUT_FRAME_ROOT);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Builds fresh mapper instances on each call; the capacity matches the six entries added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new DataBinderMapperImpl());
        result.add(new app.binding.core.BindingMapper());
        result.add(new app.binding.mapper4.AppDataBinderMapper());
        result.add(new app.binding.mapper3.AppDataBinderMapper());
        result.add(new app.binding.common.AppDataBinderMapper());
        result.add(new app.base.binding.CommonBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Example: R.layout.hug gives 2 and reaches the frame case, while an unlisted id gives 0
        // and falls through to null.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                // A view without a tag cannot be matched to a layout variant, so construction
                // stops with an exception.
                throw new RuntimeException(DecryptKt.decryptString(new byte[]{}, 189));
            }
            switch(localizedLayoutId) {
                case  LAYOUT_CONSTRAINT_ROOT: {
                    // The tag must equal the expected string exactly; any other tag throws with
                    // the tag value appended to the message.
                    if(DecryptKt.decryptString(new byte[]{}, 246).equals(tag)) {
                        return new ConstraintLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 201) + tag);
                }
                case  LAYOUT_FRAME_ROOT: {
                    if(DecryptKt.decryptString(new byte[]{}, 1).equals(tag)) {
                        return new FrameRecyclerBinding(component, view);
                    }
                    throw new IllegalArgumentException(DecryptKt.decryptString(new byte[]{}, 44) + tag);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Unknown names and null both give 0, the same no-match value used by getDataBinder's
        // lookup.
        Integer tmpVal = LayoutIdMap.layoutIdsByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id not in brIdNames, which holds only id 0.
        String tmpVal = BrIdNameMap.brIdNames.get(localId);
        return tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty arrays give null before any lookup; otherwise the tag is read from the
        // first view.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(DecryptKt.decryptString(new byte[]{}, 189));
            }
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    public static class BrIdNameMap {
        public static final SparseArray<String> brIdNames = new SparseArray<String>(1);

        static {
            brIdNames.put(0, StringDecoder.decode(new byte[]{}, 245));
        }
    }

    /**
     * Nested holder classes are initialized on first access, so these maps are filled only when a
     * name lookup is made.
     */
    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(2);

        static {
            layoutIdsByName.put(DecryptKt.decryptString(new byte[]{}, 227), R.layout.k6d);
            layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 218), R.layout.hug);
        }
    }
}
