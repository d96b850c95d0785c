/*
 * Data-binding mapper for a feature library whose only dependency is the androidx base-adapter
 * mapper. It registers no layouts: layoutIdsByName and tagRequiredIds start empty, so lookups by
 * tag return 0, binder requests return null, and convertBrIdToString resolves only id 0.
 */
package app.databinding.feature;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.tk.pws.StringDecoder;
import app.codec2.DecryptKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class LibraryDataBinderMapper extends DataBinderMapper {
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<>(Arrays.asList(new DataBinderMapperImpl()));
    }

    public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for any id other than the single one stored in
        // LibraryBrIds.
        return LibraryBrIds.namesById.get(id);
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // tagRequiredIds.get defaults to 0, so for an unlisted layout the && stops before the tag
        // test and view is never dereferenced.
        if ((tagRequiredIds.get(layoutId) > 0) && (view.getTag() == null)) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 30));
        }
        return null;
    }
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmp = LibraryLayoutIds.layoutIdsByName.get(tag);
        return tmp == null ? 0 : tmp;
    }

    public static class LibraryBrIds {
        public static final SparseArray<String> namesById = new SparseArray<>(1);

        static {
            namesById.put(0, StringDecoder.decode(new byte[]{}, 1));
        }
    }

    public static class LibraryLayoutIds {
        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<>(0);
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The null and length checks must come before views[0] is read, or an empty array would
        // throw ArrayIndexOutOfBoundsException.
        if (views == null || (views.length == 0) || (tagRequiredIds.get(layoutId) <= 0) || !(views[0].getTag() == null)) {
            return null;
        }

        throw new RuntimeException(DecryptKt.decryptString(new byte[]{}, 21));
    }
}
