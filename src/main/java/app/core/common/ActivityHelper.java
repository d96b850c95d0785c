/*
 * A data-binding mapper for four layouts. A static table turns each layout resource ID into a
 * local index from 1 to 4. getDataBinder then checks the root view's tag against the decoded tag
 * expected for that index and builds the matching binding class. getLayoutId goes the other way,
 * from a tag to a resource ID, through the LayoutIds table. convertBrIdToString reads names from
 * the BrIds table.
 */
package app.core.common;

import static app.codec2.DecryptKt.decryptString;
import static com.tk.pws.StringDecoder.decode;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding.base.LayoutBinderMapper;
import app.binding.data.AppDataBinderMapper;
import app.binding.feature.BaseBinderMapper;
import app.core.common.databinding.FirstLayoutBinding;
import app.core.common.databinding.FourthLayoutBinding;
import app.core.common.databinding.SecondLayoutBinding;
import app.core.common.databinding.ThirdLayoutBinding;

import com.ginkgo.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivityHelper extends DataBinderMapper {
    private static final int LAYOUT_FIRST = 1;
    private static final int LAYOUT_SECOND = 2;
    private static final int LAYOUT_THIRD = 3;
    private static final int LAYOUT_FOURTH = 4;

    /**
     * Maps each layout resource ID to a local index; any ID not put here reads back as 0.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(4);

    static {
        layoutIds.put(R.layout.y6r, LAYOUT_FIRST);
        layoutIds.put(R.layout.mq8, LAYOUT_SECOND);
        layoutIds.put(R.layout.ksy, LAYOUT_THIRD);
        layoutIds.put(R.layout.ys5, LAYOUT_FOURTH);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of five matches the five mappers added below, in this order.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new DataBinderMapperImpl());
        result.add(new BaseBinderMapper());
        result.add(new AppDataBinderMapper());
        result.add(new LayoutBinderMapper());
        result.add(new app.module.mapper.LayoutBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any ID other than 0 or 1, since SparseArray.get gives null for a
        // missing key.
        return BrIds.brNames.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unknown layout gives 0, so the check below fails and the method returns null.
        int layoutResId = layoutIds.get(layoutId);
        if (layoutResId > 0) {
            final Object tag = view.getTag();
            // The binding can't be chosen without a tag, so a view with none fails at once.
            if (tag == null) {
                throw new RuntimeException(decryptString(new byte[]{}, 122));
            }
            // Each branch takes the tag only when it equals the decoded expected tag; any other
            // tag is rejected.
            if (layoutResId == LAYOUT_FIRST) {
                if (decryptString(new byte[]{}, 72).equals(tag)) {
                    return new FirstLayoutBinding(bindingComponent, view);
                }
                // The exception message ends with the tag that was found, which helps trace a
                // stale or mismatched layout.
                throw new IllegalArgumentException(decode(new byte[]{}, 149) + tag);
            }
            if (layoutResId == LAYOUT_SECOND) {
                if (decode(new byte[]{}, 132).equals(tag)) {
                    return new SecondLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(decryptString(new byte[]{}, 45) + tag);
            }
            if (layoutResId == LAYOUT_THIRD) {
                if (decryptString(new byte[]{}, 173).equals(tag)) {
                    return new ThirdLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(decryptString(new byte[]{}, 246) + tag);
            }
            if (layoutResId == LAYOUT_FOURTH) {
                if (decryptString(new byte[]{}, 82).equals(tag)) {
                    return new FourthLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(decryptString(new byte[]{}, 204) + tag);
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag maps to 0, the same value an unregistered layout gives.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIds.layoutIdsByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array ends here before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(decryptString(new byte[]{}, 126));
            }
        }
        return null;
    }

    public static class LayoutIds {
        /**
         * Keys are decoded tag strings, one per layout in the resource table above.
         */
        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(4);

        static {
            layoutIdsByName.put(decryptString(new byte[]{}, 228), R.layout.y6r);
            layoutIdsByName.put(decode(new byte[]{}, 142), R.layout.mq8);
            layoutIdsByName.put(decode(new byte[]{}, 191), R.layout.ksy);
            layoutIdsByName.put(decryptString(new byte[]{}, 238), R.layout.ys5);
        }

        private LayoutIds() {}
    }

    public static class BrIds {
        /**
         * BR index 0 and 1 each get one decoded name.
         */
        public static final SparseArray<String> brNames = new SparseArray<String>(2);

        static {
            brNames.put(0, decryptString(new byte[]{}, 192));
            brNames.put(1, decode(new byte[]{}, 199));
        }

        private BrIds() {}
    }
}
