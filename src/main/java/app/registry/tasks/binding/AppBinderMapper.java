/*
 * Data binding mapper that declares no layouts of its own and hands lookups on to the two mappers
 * listed by collectDependencies. BrIdMap turns binding ids into names. LayoutIdMap is empty, so
 * getLayoutId returns 0 for every tag. viewTypeCounts is also empty, so both getDataBinder
 * overloads return null.
 */
package app.registry.tasks.binding;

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

import app.databinding.mapper.core.CoreDataBinderMapper;

public class AppBinderMapper extends DataBinderMapper {
    public static class BrIdMap {
        /**
         * Holds one entry, id 0, whose name comes from StringDecoder; convertBrIdToString gets
         * null for any other id.
         */
        public static final SparseArray<String> names = new SparseArray<>(0x1);
        static {
        names.put(0x0, StringDecoder.decode(new byte[] {}, 223));
        }
        private BrIdMap() {}
    }

    /**
     * Empty, so get returns 0 for every layout id and the tag checks below do not throw.
     */
    private static final SparseIntArray viewTypeCounts = new SparseIntArray(0x00);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A capacity of 2 matches the two mappers added below.
        List<DataBinderMapper> dependencies = new ArrayList<>(0x2);
        dependencies.add(new DataBinderMapperImpl());

        dependencies.add(new CoreDataBinderMapper());

        return dependencies;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BrIdMap.names.get(localId);
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0x0);
        private LayoutIdMap() {}
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) return 0;
        Integer id = LayoutIdMap.layoutIds.get(tag);
        return id != null ? id : 0;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Only a layout with a positive count demands a view tag; a view without a tag then throws
        // RuntimeException.
        if (viewTypeCounts.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[] {}, 57));
            }
        }
            return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns before views[0] is read.
        if (views == null || views.length == 0) {return null;}
        if (viewTypeCounts.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[] {}, 131));
            }
        }
        return null;
    }
}
