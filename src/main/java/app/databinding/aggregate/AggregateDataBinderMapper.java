/*
 * Answers androidx data-binding lookups for a module with no layouts of its own, and hands all
 * other lookups to five dependent mappers. Its layout and tag tables start empty, so getLayoutId
 * gives 0 and getDataBinder gives null, while only BR id 0 maps to a name.
 */
package app.databinding.aggregate;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.tk.pws.StringDecoder;
import app.common.binding.CommonDataBinderMapper;
import app.binding.core.BindingMapper;
import app.databinding.mapper4.BindingMapper4;
import app.codec2.DecryptKt;
import app.databinding.core.AppDataBinderMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class AggregateDataBinderMapper extends DataBinderMapper {
    /**
     * Builds a new list on each call. The androidx merged mapper registers every listed mapper, so
     * AppDataBinderMapper's own two dependencies come in as well.
     */
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<>(Arrays.asList(new DataBinderMapperImpl(), new BindingMapper(), new BindingMapper4(), new AppDataBinderMapper(), new CommonDataBinderMapper()));
    }

    public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    public String convertBrIdToString(int id) {
        return AggregateBrIds.namesById.get(id);
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get yields 0 for an absent layout id, so the throw happens only for ids
        // entered with a positive value whose root view has no tag.
        if ((tagRequiredIds.get(layoutId) > 0) && (view.getTag() == null)) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 161));
        }
        return null;
    }
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmp = AggregateLayoutIds.layoutIdsByName.get(tag);
        return tmp == null ? 0 : tmp;
    }

    public static class AggregateBrIds {
        public static final SparseArray<String> namesById = new SparseArray<>(1);

        static {
            namesById.put(0, DecryptKt.decryptString(new byte[]{}, 242));
        }
    }

    public static class AggregateLayoutIds {
        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<>(0);
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Mirrors the single-view check: null, empty, unmarked or already-tagged input returns
        // null, and only an untagged first view of a marked layout throws.
        if (views == null || (views.length == 0) || (tagRequiredIds.get(layoutId) <= 0) || !(views[0].getTag() == null)) {
            return null;
        }

        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 142));
    }
}
