/*
 * Resolves three Lottie-with-text layouts to their binding classes and back. A layout resource id
 * is first reduced to a local code from 1 to 3 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder
 * then checks the root view's tag against an expected string before it builds
 * LottieTextBindingImpl, LottieTextAltBindingImpl or LottieTextSecondBindingImpl. getLayoutId goes
 * the other way, from a tag key to a resource id via LayoutIdLookup, and convertBrIdToString reads
 * BrIdLookup. The three static tables must list the same layouts, and static initializers fill
 * them before any method runs.
 */
package app.lifecycle2;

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

import app.ui.binding3.LottieTextAltBindingImpl;
import app.ui.binding3.LottieTextBindingImpl;
import app.ui.binding3.LottieTextSecondBindingImpl;
import app.codec2.DecryptKt;
import app.binding.core.BindingMapper;
import app.common.core.CommonBinderMapper;

public class LayoutBinderMapper extends DataBinderMapper {
    /**
     * Keys are layout resource ids and values are the local codes below. SparseIntArray.get yields
     * 0 for an absent key, so 0 is never used as a code.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    private static final int LAYOUT_LOTTIE_TEXT = 1;
    private static final int LAYOUT_LOTTIE_TEXT_ALT = 2;
    private static final int LAYOUT_LOTTIE_TEXT_SECOND = 3;

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Six further mappers are returned so that the data binding runtime can also consult them
        // for layouts and BR ids this class does not list.
        ArrayList<DataBinderMapper> arrayList = new ArrayList(6);
        arrayList.add(new DataBinderMapperImpl());
        arrayList.add(new BindingMapper());
        arrayList.add(new app.binding.mapper4.AppDataBinderMapper());
        arrayList.add(new app.binding.views.AppDataBinderMapper());
        arrayList.add(new CommonBinderMapper());
        arrayList.add(new app.databinding.mapper.AppDataBinderMapper());
        return arrayList;
    }

    @Override
    public String convertBrIdToString(int brId) {
        // SparseArray.get returns null for any id other than 0, which is the only one registered.
        return BrIdLookup.KEYS.get(brId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // Example: R.layout.grp maps to 2. Any unlisted layout maps to 0 and falls through to
        // return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A root with no tag cannot be matched, so it is treated as an error rather than a
            // miss.
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[0], 57));
            } else if (localizedLayoutId == 1) {
                if (StringDecoder.decode(new byte[0], 235).equals(tag)) {
                    return new LottieTextBindingImpl(dataBindingComponent, view);
                }
                // The tag is present but is not the expected string for this layout, so the
                // message ends with the actual tag.
                throw new IllegalArgumentException(StringDecoder.decode(new byte[0], 208) + tag);
            } else if (localizedLayoutId == 2) {
                if (StringDecoder.decode(new byte[0], 209).equals(tag)) {
                    return new LottieTextAltBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(DecryptKt.decryptString(new byte[0], 118) + tag);
            } else if (localizedLayoutId == 3) {
                if(DecryptKt.decryptString(new byte[0], 149).equals(tag)) {
                    return new LottieTextSecondBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringDecoder.decode(new byte[0], 162) + tag);
            }
        }
        // Reached only for layouts missing from INTERNAL_LAYOUT_ID_LOOKUP, since codes 1 to 3 each
        // return or throw above.
        return null;
    }

    @Override
    public int getLayoutId(String str) {
        // A null key and an unknown key both yield 0, the not-found result.
        if (str == null) {
            return 0;
        }
        Integer num = LayoutIdLookup.LAYOUT_IDS.get(str);
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int layoutId) {
        // Returns null for a null or empty array, an unknown layout or a tagged first view. The
        // throw below therefore happens only for a known layout whose first view has no tag.
        if (viewArr == null || viewArr.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException(DecryptKt.decryptString(new byte[0], 169));
    }

    public static class LayoutIdLookup {

        public static final HashMap<String, Integer> LAYOUT_IDS;

        static {
            HashMap<String, Integer> hashMap = new HashMap(3);
            // The field is assigned before the puts, so the later puts through LAYOUT_IDS fill
            // this same map.
            LAYOUT_IDS = hashMap;
            // Must stay in step with INTERNAL_LAYOUT_ID_LOOKUP, where the same three layouts
            // appear.
            hashMap.put(DecryptKt.decryptString(new byte[0], 37), R.layout.il8);
            LAYOUT_IDS.put(DecryptKt.decryptString(new byte[0], 170), R.layout.grp);
            LAYOUT_IDS.put(DecryptKt.decryptString(new byte[0], 40), R.layout.uqo);
        }

        private LayoutIdLookup() {
        }
    }

    public static class BrIdLookup {

        public static final SparseArray<String> KEYS;

        static {
            SparseArray<String> objectObjectHashMap = new SparseArray(1);
            KEYS = objectObjectHashMap;
            // Only BR id 0 has a name, so every other id converts to null.
            objectObjectHashMap.put(0, StringDecoder.decode(new byte[0], 98));
        }

        private BrIdLookup() {
        }
    }

    static {
        // Codes 1, 2 and 3 select the matching branches in getDataBinder.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.il8, LAYOUT_LOTTIE_TEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grp, LAYOUT_LOTTIE_TEXT_ALT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uqo, LAYOUT_LOTTIE_TEXT_SECOND);
    }

}
