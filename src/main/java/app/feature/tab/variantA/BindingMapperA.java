/*
 * Data binding mapper that resolves no layouts itself: id lookups miss in its tables and return
 * null or 0. collectDependencies hands the runtime four other mappers, and the nested holders keep
 * the layout-tag and binding-id tables.
 */
package app.feature.tab.variantA;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.codec2.DecryptKt;
import app.common.binding.CommonBinderMapper;
import app.binding.core.BindingMapper;
import app.databinding.core.AppDataBinderMapper;
import com.tk.pws.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BindingMapperA extends DataBinderMapper {

    /**
     * SparseIntArray.get gives 0 for a missing key, so any layout id not stored here takes the
     * null path in both getDataBinder overloads.
     */
    public static final SparseIntArray idMap = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list is built on every call, in a fixed order, sized for the four mappers added.
        List<DataBinderMapper> dataBinderMapperList = new ArrayList<>(4);
        dataBinderMapperList.add(new DataBinderMapperImpl());
        dataBinderMapperList.add(new BindingMapper());
        dataBinderMapperList.add(new AppDataBinderMapper());
        dataBinderMapperList.add(new CommonBinderMapper());
        return dataBinderMapperList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int id) {
        int localizedLayoutId = idMap.get(id);
        // Only a positive mapped value reaches the tag check; a missing id yields 0 and returns
        // null at once.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A mapped layout needs a tagged view; an untagged one throws rather than returning
            // null.
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{},15));
            } else {
                switch(localizedLayoutId) {
                    // With no case labels, even a tagged view ends in null.
                    default:
                        return null;
                }
            }
        } else {
            return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int id) {
        // A null or empty array returns null before views[0] is read, which would otherwise throw.
        if (views != null && views.length != 0) {
            int localizedLayoutId = idMap.get(id);
            if (localizedLayoutId > 0) {
                // Only the first view's tag is checked.
                Object tag = views[0].getTag();
                if (tag == null) {
                    throw new RuntimeException(StringDecoder.decode(new byte[]{},253));
                } else {
                    switch(localizedLayoutId) {
                        default:
                            return null;
                    }
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        } else {
            Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
            // Checking tmpVal before unboxing turns an unknown tag into 0 rather than a
            // NullPointerException.
            return tmpVal == null ? 0 : tmpVal;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // First use loads BrIdMap and fills key 0; SparseArray.get returns null for any id without
        // an entry.
        return BrIdMap.brIds.get(localId);
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }

    public static class BrIdMap {
        public static final SparseArray<String> brIds = new SparseArray<>(1);
        static {
            brIds.put(0, DecryptKt.decryptString(new byte[]{},217));
        }

    }
}
