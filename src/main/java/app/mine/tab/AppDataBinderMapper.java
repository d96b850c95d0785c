/*
 * Routes data-binding requests for two layouts to their binding classes and hands all other
 * layouts to six dependent mappers. A layout id is first turned into a local index through
 * layoutIds. The root view's tag is then checked against a decoded expected tag before the binding
 * is built. The nested lookup classes map tags back to layout ids and binding ids to names.
 */
package app.mine.tab;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;
import com.tk.pws.StringDecoder;
import app.ui.binding.item.ConstraintItemBinding;
import app.ui.binding.item.NestedScrollItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static app.codec2.DecryptKt.decryptString;

public class AppDataBinderMapper extends DataBinderMapper {

    /**
     * Maps layout resource ids to local indices 1 and 2. SparseIntArray.get yields 0 for any other
     * id, which both getDataBinder methods read as a layout not handled here.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.grx, 1);
        layoutIds.put(R.layout.k1o, 2);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity matches the six mappers added below, and the list is returned in the order
        // they are added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.binding.core.BindingMapper());
        result.add(new app.binding.mapper4.AppDataBinderMapper());
        result.add(new app.binding.mapper3.AppDataBinderMapper());
        result.add(new app.binding.feature.AppDataBinderMapper());
        result.add(new app.common.binding.CommonBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // Zero means the layout is not one of the two mapped here, so the method skips to return
        // null.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag is needed to pick and verify the binding, so a view inflated without one
            // fails here instead of producing a binding.
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[] {}, 175));
            }
            switch(localizedLayoutId) {
                case  1: {
                    // Only a tag equal to the decoded expected value builds the binding. Any other
                    // tag, such as one meant for a different layout, throws with that tag appended
                    // to the message.
                    if(decryptString(new byte[] {}, 227).equals(tag)) {
                        return new ConstraintItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(decryptString(new byte[] {}, 194) + tag);
                }
                case  2: {
                    if(decryptString(new byte[] {}, 88).equals(tag)) {
                        return new NestedScrollItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}, 31) + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below always exists.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // Known layouts get the same null-tag check as the single-view method, but every path here
        // ends in null.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[] {}, 180));
            }
        }
        return null;
    }
    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as an unknown tag. For an unknown tag HashMap.get
        // returns null and the ternary turns that into 0.
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id other than 0, which is the only key stored in
        // InnerBrLookup.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, StringDecoder.decode(new byte[] {}, 35));
        }
    }

    /**
     * Reverses layoutIds by mapping decoded tag strings to layout resource ids, and getLayoutId
     * reads it.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            sKeys.put(StringDecoder.decode(new byte[] {}, 84), R.layout.grx);
            sKeys.put(decryptString(new byte[] {}, 238), R.layout.k1o);
        }
    }

}
