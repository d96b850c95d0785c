/*
 * Data-binding mapper that resolves layout ids and tags to binding classes and names binding ids.
 * getLayoutId reads LayoutIdMap and convertBrIdToString reads BrIdMap, while both getDataBinder
 * overloads first translate the layout id through layoutIds. Because layoutIds and LayoutIdMap
 * have no entries, layout lookups yield 0 or null, leaving the mapper returned by
 * collectDependencies to provide bindings.
 */
package app.databinding.mapper.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.codec2.DecryptKt;
import com.tk.pws.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CoreDataBinderMapper extends DataBinderMapper {
    final static int LAYOUT_COUNT = 0;
    
    /**
     * Maps a resource layout id to a local index; SparseIntArray.get returns 0 for absent keys, so
     * 0 means the layout is unknown here.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(LAYOUT_COUNT);
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The framework also consults the returned mappers, so the base-adapters mapper can
        // resolve ids this one lacks.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only a positive index means this mapper owns the layout; otherwise the method falls
        // through and returns null.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException(DecryptKt.decryptString(new byte[]{}, 249));
            } else {
                switch(localizedLayoutId) {
                }
            }
        }
        return null;
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read, so indexing cannot fail.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 1));
            } else {
                switch(localizedLayoutId) {
                }
            }
        }
        return null;
    }
    @Override
    public int getLayoutId(String tag) {
        // Null tags and tags absent from LayoutIdMap both give 0, the value for an unknown layout.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.idsByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an absent key, so any id other than 0 gives null.
        String tmpVal = BrIdMap.namesById.get(localId);
        return tmpVal;
    }
    public static class BrIdMap {
        public static final SparseArray<String> namesById = new SparseArray<String>(1);
        static {
            namesById.put(0, StringDecoder.decodeString(new byte[]{}, 169));
        }
    }
    public static class LayoutIdMap {
        public static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(0);
    }
}
