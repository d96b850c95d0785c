/*
 * Tells the data binding framework which generated binding class to create for four layouts of
 * this module. A layout resource id is first turned into a small index by layoutIds, and
 * getDataBinder switches on that index. Before building a binding, it checks that the root view's
 * tag matches the string expected for that layout. getLayoutId does the reverse lookup, from a
 * name string to a resource id, through LayoutIdLookup. collectDependencies hands the framework
 * the other mappers whose layouts are also handled.
 */
package app.databinding6;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.ginkgo.android.R;
import com.tk.pws.StringDecoder;

import app.codec2.DecryptKt;
import app.binding.core.BindingMapper;
import app.databinding.feature.LibraryDataBinderMapper;
import app.ui.binding5.ImageOnlyBinding;
import app.ui.binding5.MainPagerBinding;
import app.ui.binding5.ScrollBinding;
import app.ui.binding5.TitleBinding;
import app.common.binding.CommonBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
    /**
     * Maps each layout resource id to an index from 1 to 4. SparseIntArray.get returns 0 for a
     * missing key, so 0 means "not a layout of this mapper", and the indexes must start at 1.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(4);

    public static class BrIdNames {
        /**
         * Holds a single name, stored under BR id 0.
         */
        public static final SparseArray<String> brIdNames = new SparseArray<>(1);

        static {
            brIdNames.put(0, StringDecoder.decodeString(new byte[]{}, 127));
        }
    }

    public static class LayoutIdLookup {
        /**
         * Reverse table from a layout name string to its resource id, read only by getLayoutId;
         * the four resource ids are the same ones as in layoutIds.
         */
        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<>(4);

        static {
            layoutIdsByName.put(StringDecoder.decodeString(new byte[]{}, 209), Integer.valueOf(R.layout.pcs));
            layoutIdsByName.put(StringDecoder.decodeString(new byte[]{}, 46), Integer.valueOf(R.layout.zz_));
            layoutIdsByName.put(DecryptKt.decryptString(new byte[]{}, 42), Integer.valueOf(R.layout.xqg));
            layoutIdsByName.put(StringDecoder.decodeString(new byte[]{}, 94), Integer.valueOf(R.layout.kl1));
        }
    }

    static {
        // These indexes must match the case labels in getDataBinder; a layout given a new index
        // without a matching case falls to default and gets null.
        layoutIds.put(R.layout.pcs, 1);
        layoutIds.put(R.layout.zz_, 2);
        layoutIds.put(R.layout.xqg, 3);
        layoutIds.put(R.layout.kl1, 4);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Each mapper listed here is returned to the framework as a dependency, so layouts from
        // those modules can also be bound.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(6);
        arrayList.add(new DataBinderMapperImpl());
        arrayList.add(new BindingMapper());
        arrayList.add(new app.binding.mapper4.AppDataBinderMapper());
        arrayList.add(new LibraryDataBinderMapper());
        arrayList.add(new app.databinding.core.AppDataBinderMapper());
        arrayList.add(new CommonBinderMapper());
        return arrayList;
    }

    @Override
    public String convertBrIdToString(int i) {
        // SparseArray.get returns null for any id other than 0.
        return BrIdNames.brIdNames.get(i);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // For example, R.layout.zz_ gives 2 and reaches the TitleBinding case. An unknown layout
        // gives 0 and returns null.
        int i2 = layoutIds.get(i);
        if (i2 <= 0) {
            return null;
        }
        // The binding is chosen by the tag on the root view, so a view of a known layout without a
        // tag is treated as an error, not as "no binding".
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException(DecryptKt.decryptString(new byte[]{}, 253));
        }
        // Each case compares the tag with one expected string. A mismatch throws
        // IllegalArgumentException, with the actual tag appended to the message.
        switch (i2) {
            case 1:
                if (StringDecoder.decodeString(new byte[]{}, 155).equals(tag)) {
                    return new ImageOnlyBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(DecryptKt.decryptString(new byte[]{}, 139) + tag);
            case 2:
                if (StringDecoder.decodeString(new byte[]{}, 16).equals(tag)) {
                    return new TitleBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(DecryptKt.decryptString(new byte[]{}, 142) + tag);
            case 3:
                if (DecryptKt.decryptString(new byte[]{}, 243).equals(tag)) {
                    return new MainPagerBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringDecoder.decodeString(new byte[]{}, 146) + tag);
            case 4:
                if (DecryptKt.decryptString(new byte[]{}, 3).equals(tag)) {
                    return new ScrollBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringDecoder.decodeString(new byte[]{}, 57) + tag);
            default:
                return null;
        }
    }

    @Override
    public int getLayoutId(String str) {
        // A null name and an unknown name both give 0.
        if (str == null) {
            return 0;
        }
        Integer num = LayoutIdLookup.layoutIdsByName.get(str);
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // This multi-view variant never builds a binding. It only throws when the first view of a
        // known layout has no tag. For a null or empty array, an unknown layout, or a tagged view,
        // it returns null.
        if (viewArr != null && viewArr.length != 0 && layoutIds.get(i) > 0 && viewArr[0].getTag() == null) {
            throw new RuntimeException(DecryptKt.decryptString(new byte[]{}, 129));
        }
        return null;
    }
}
