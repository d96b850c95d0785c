/*
 * Data-binding mapper that creates no bindings itself. It lists three dependency mappers for the
 * framework to consult, and resolves BR id names and layout tags from the two static tables. Both
 * getDataBinder overloads return null; before that, they throw only when a layout flagged in
 * sparseFlags arrives with an untagged root view.
 */
package app.databinding7;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.tk.pws.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.module.common.binding.LayoutBinderMapper;
import app.codec2.DecryptKt;

public class AppDataBinderMapper extends DataBinderMapper {

    /**
     * Per-layout flags read by the tag checks; SparseIntArray.get returns 0 for an absent id, so
     * only a stored positive value triggers a check.
     */
    private static final SparseIntArray sparseFlags = new SparseIntArray(0);

    public AppDataBinderMapper() { }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Dependency order: the androidx base-adapters mapper, then the lib LayoutBinderMapper,
        // then the module LayoutBinderMapper.
        ArrayList<DataBinderMapper> ret = new ArrayList<DataBinderMapper>(3);
        ret.add(new DataBinderMapperImpl());
        ret.add(new app.main.lib.common.binding.LayoutBinderMapper());
        ret.add(new LayoutBinderMapper());
        return ret;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get yields null for an id without a name; only id 0 is registered, in
        // BrIdMap's static block.
        return BrIdMap.names.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // checking tag
        if (sparseFlags.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException(DecryptKt.decryptString(new byte[0], 43));
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both yield 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layouts.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Guarding here, before views[0] is read, makes a null or empty array return null instead
        // of throwing.
        if(views == null || views.length == 0) {
            return null;
        }
        // checking tag
        if (sparseFlags.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[0], 240));
        }
        return null;
    }

    public static class BrIdMap {
        public static final SparseArray<String> names = new SparseArray<String>(1);
        private BrIdMap() { }
        static {
            names.put(0, StringDecoder.decode(new byte[0], 35));
        }
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layouts = new HashMap<String, Integer>(0);
        private LayoutIdMap() { }
    }
}
