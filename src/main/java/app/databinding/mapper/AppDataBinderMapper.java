/*
 * Resolves a layout resource id to its generated binding class. LAYOUT_IDS turns the resource into
 * a local case number, the root view's tag is compared with the expected decoded tag string, and
 * the matching Impl is built from the view. Layouts it does not register yield null, and
 * collectDependencies lists further mappers for the framework to consult. getLayoutId works in the
 * reverse direction, from a tag name to a layout resource id.
 */
package app.databinding.mapper;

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

import app.common.binding.CommonBinderMapper;
import app.databinding.mapper.imagetext.ImageTextBindingImpl;
import app.databinding.mapper.imagetext.ImageTextBindingImpl2;
import app.codec2.DecryptKt;

public class AppDataBinderMapper extends DataBinderMapper {

    private static final int LAYOUT_IMAGE_TEXT = 1;
    private static final int LAYOUT_IMAGE_TEXT_2 = 2;
    /**
     * SparseIntArray.get returns 0 for an absent key, so local numbers start at 1 and 0 means the
     * layout is not one of this mapper's.
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(2);

    static {
        LAYOUT_IDS.put(R.layout.tjl, LAYOUT_IMAGE_TEXT);
        LAYOUT_IDS.put(R.layout.vpb, LAYOUT_IMAGE_TEXT_2);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(4);
        result.add(new DataBinderMapperImpl());
        result.add(new app.binding.core.BindingMapper());
        result.add(new app.databinding.core.CoreDataBinderMapper());
        result.add(new CommonBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int id = LAYOUT_IDS.get(layoutId);
        if (id > 0) {
            Object tag = view.getTag();
            // A registered layout must carry its tag on the root view; an untagged root fails at
            // once instead of returning null.
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 66));
            }
            switch (id) {
                case LAYOUT_IMAGE_TEXT: {
                    if (StringDecoder.decode(new byte[]{}, 120).equals(tag)) {
                        return new ImageTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 114) + tag);
                }
                case LAYOUT_IMAGE_TEXT_2: {
                    if (DecryptKt.decryptString(new byte[]{}, 57).equals(tag)) {
                        return new ImageTextBindingImpl2(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 182) + tag);
                }
            }
        }
        // Reached only for layouts not in LAYOUT_IDS, since every registered case either returns a
        // binding or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No registered layout is bound from several root views: the call only checks that the
        // first view of a registered layout has a tag, then returns null.
        if (views != null && views.length != 0 && LAYOUT_IDS.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 109));
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // A name missing from the table gives 0, as a null tag does.
        Integer tmpVal = LayoutIdLookup.LAYOUT_IDS_BY_NAME.get(tag);
        return tmpVal != null ? tmpVal : 0;
    }

    @Override
    public String convertBrIdToString(int brId) {
        // SparseArray.get yields null for any id other than 0, the only entry.
        return BrNames.NAMES.get(brId);
    }

    public static class BrNames {
        public static final SparseArray<String> NAMES = new SparseArray<>(1);

        static {
            NAMES.put(0, StringDecoder.decode(new byte[]{}, 232));
        }
    }

    public static class LayoutIdLookup {
        public static final HashMap<String, Integer> LAYOUT_IDS_BY_NAME = new HashMap<>(2);

        static {
            LAYOUT_IDS_BY_NAME.put(DecryptKt.decryptString(new byte[]{}, 62), R.layout.tjl);
            LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[]{}, 136), R.layout.vpb);
        }
    }
}
