/*
 * Data-binding mapper for this module, which knows one layout by resource id and by tag string.
 * getDataBinder turns a resource id into a local index, checks the root view's tag and builds a
 * LayoutBinding. getLayoutId maps a tag back to the resource id. collectDependencies lists the
 * mappers of the other modules, which the runtime consults for layouts this one does not know.
 */
package app.module.binding;

import static app.codec2.DecryptKt.decryptString;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding.layout.LayoutBinding;

import com.ginkgo.android.R;
import com.tk.pws.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.common.support.SupportBinderMapper;

public class AppDataBinderMapper extends DataBinderMapper {

    /**
     * Maps layout resource ids to local indices starting at 1. SparseIntArray.get returns 0 for a
     * missing key, so 0 means "not this module's layout".
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static{
        layoutIds.put(R.layout.i9v, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new DataBinderMapperImpl());
        result.add(new app.common.core.CoreBinderMapper());
        result.add(new app.common.shared.SharedBinderMapper());
        result.add(new SupportBinderMapper());
        result.add(new app.common.extras.ExtrasBinderMapper());
        result.add(new app.common.kit.KitBinderMapper());
        result.add(new app.base.binding.CommonBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int id) {
        return BrIdNames.names.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // check if layoutId is valid
        int localizedLayoutId = layoutIds.get(layoutId);
        // An id not in layoutIds gives 0 and falls through to return null, which lets other
        // mappers handle it.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A root view without a tag gets an exception instead of a binding.
            if (tag == null) {
                throw new RuntimeException(decryptString(new byte[]{}, 165));
            }
            switch(localizedLayoutId) {
                case  1: {
                    // Only the expected tag string builds the binding. Any other tag raises an
                    // exception whose message has the tag appended.
                    if (decryptString(new byte[]{}, 139).equals(tag)) {
                        return new LayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(decryptString(new byte[]{}, 119) + tag);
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
        // An unknown tag yields 0, the same result as a null tag.
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // For a known layout, only the first view's tag is checked. This method returns null in
        // every case.
        if (views == null || views.length == 0) {
            return null;
        }
        // check if layoutId is valid
        if (layoutIds.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException(decryptString(new byte[]{}, 136));
            }
        }
        return null;
    }

    public static class BrIdNames {
        /**
         * Holds a name for BR id 0 only. convertBrIdToString returns null for any other id, since
         * SparseArray.get does so for missing keys.
         */
        public static final SparseArray<String> names = new SparseArray<String>(1);

        static {
            names.put(0, StringDecoder.decode(new byte[]{}, 47));
        }
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(1);

        static {
            layoutIds.put(decryptString(new byte[]{}, 197), R.layout.i9v);
        }
    }
}
