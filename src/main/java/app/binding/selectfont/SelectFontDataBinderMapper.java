/*
 * Routes one layout id, the view_select_font layout, to SelectFontBinding and maps that layout's
 * tag back to its id. layoutIds gives the local number 1 for the layout. getDataBinder checks the
 * root tag before it constructs the binding, and LayoutIdLookup holds the reverse entry.
 * collectDependencies names four mappers, created on each call, and DialogDataBinderMapper in turn
 * lists this mapper among its own dependencies.
 */
package app.binding.selectfont;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding.selectfont.view.SelectFontBinding;

import com.ginkgo.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectFontDataBinderMapper extends DataBinderMapper {
    /**
     * The local number starts at 1 because SparseIntArray.get returns 0 for ids it does not hold,
     * and 0 marks a layout as not handled here.
     */
    private static final int LAYOUT_VIEWSELECTFONT = 1;

    /**
     * Holds a single entry, which must agree with the tag string checked in getDataBinder and the
     * key in LayoutIdLookup.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.e62, LAYOUT_VIEWSELECTFONT);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 4 matches the four mappers added below. All four also appear in the dependency
        // list of DialogDataBinderMapper.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new DataBinderMapperImpl());
        result.add(new app.binding.core.BindingMapper());
        result.add(new app.module.shared.AppDataBinderMapper());
        result.add(new app.common.item.CommonBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.e62 yields 1, and the root must then carry the tag
        // "layout/view_select_font_0". Any other id yields 0, and null is returned without the tag
        // being read.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A mapped layout with an untagged root throws here. A different non-null tag throws
            // IllegalArgumentException in the switch instead.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_VIEWSELECTFONT: {
                    if ("layout/view_select_font_0".equals(tag)) {
                        return new SelectFontBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_select_font is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0. "layout/view_select_font_0" gives R.layout.e62 from
        // LayoutIdLookup.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is registered, so every other id returns null.
        String tmpVal = BrIdLookup.brNames.get(localId);
        return tmpVal;
    }

    /**
     * Null is returned for every input. The only exception is the RuntimeException raised when
     * R.layout.e62 is passed and the first view has no tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // No merge layouts are mapped here; only the tag of the first view is checked.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    public static class BrIdLookup {
        public static final SparseArray<String> brNames = new SparseArray<String>(1);
        static {
            brNames.put(0, "_all");
        }
    }

    public static class LayoutIdLookup {
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(1);
        static {
            tagToLayoutId.put("layout/view_select_font_0", R.layout.e62);
        }
    }
}
