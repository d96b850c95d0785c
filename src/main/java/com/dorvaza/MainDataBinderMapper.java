/*
 * Maps Android data binding layout resource ids to generated binding objects for twenty-two
 * layouts, as a DataBinderMapper subclass. A private SparseIntArray turns a layout id into a case
 * number from 1 to 22. getDataBinder switches on that number, checks the root view's tag against
 * the expected tag string, and either builds the matching binding or throws. getLayoutId goes the
 * other way, from a tag string to a layout id, through the LayoutIds map, while BrIds supplies
 * binding variable names by id and collectDependencies lists thirteen further mappers. Every table
 * is filled in a static initializer when its class loads.
 */
package com.dorvaza;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainDataBinderMapper extends DataBinderMapper {

    /**
     * The case numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does
     * not hold. The "> 0" test in getDataBinder therefore tells a known layout from an unknown
     * one, and a constant of 0 would make its layout unreachable.
     */
    private static final int LAYOUT_TYPE_1 = 1;

    private static final int LAYOUT_TYPE_2 = 2;

    private static final int LAYOUT_TYPE_3 = 3;

    private static final int LAYOUT_TYPE_4 = 4;

    private static final int LAYOUT_TYPE_5 = 5;

    private static final int LAYOUT_TYPE_6 = 6;

    private static final int LAYOUT_TYPE_7 = 7;

    private static final int LAYOUT_TYPE_8 = 8;

    private static final int LAYOUT_TYPE_9 = 9;

    private static final int LAYOUT_TYPE_10 = 10;

    private static final int LAYOUT_TYPE_11 = 11;

    private static final int LAYOUT_TYPE_12 = 12;

    private static final int LAYOUT_TYPE_13 = 13;

    private static final int LAYOUT_TYPE_14 = 14;

    private static final int LAYOUT_TYPE_15 = 15;

    private static final int LAYOUT_TYPE_16 = 16;

    private static final int LAYOUT_TYPE_17 = 17;

    private static final int LAYOUT_TYPE_18 = 18;

    private static final int LAYOUT_TYPE_19 = 19;

    private static final int LAYOUT_TYPE_20 = 20;

    private static final int LAYOUT_TYPE_21 = 21;

    private static final int LAYOUT_TYPE_22 = 22;

    // Maps a layout resource id to its index in getDataBinder's switch.
    private static final SparseIntArray LAYOUT_TYPES = new SparseIntArray(22);

    static {
        // Each of the twenty-two layouts gets its own case number. A new layout needs an entry
        // here, a matching case in the single-view getDataBinder, and a tag entry in LayoutIds, or
        // lookups for it will fall through to null or 0.
        LAYOUT_TYPES.put(R.layout.map, LAYOUT_TYPE_1);
        LAYOUT_TYPES.put(R.layout.cto, LAYOUT_TYPE_2);
        LAYOUT_TYPES.put(R.layout.za2, LAYOUT_TYPE_3);
        LAYOUT_TYPES.put(R.layout.y2v, LAYOUT_TYPE_4);
        LAYOUT_TYPES.put(R.layout.jb9, LAYOUT_TYPE_5);
        LAYOUT_TYPES.put(R.layout.cq3, LAYOUT_TYPE_6);
        LAYOUT_TYPES.put(R.layout.zce, LAYOUT_TYPE_7);
        LAYOUT_TYPES.put(R.layout.pob, LAYOUT_TYPE_8);
        LAYOUT_TYPES.put(R.layout.ug_, LAYOUT_TYPE_9);
        LAYOUT_TYPES.put(R.layout.u5t, LAYOUT_TYPE_10);
        LAYOUT_TYPES.put(R.layout.xkl, LAYOUT_TYPE_11);
        LAYOUT_TYPES.put(R.layout.jr_, LAYOUT_TYPE_12);
        LAYOUT_TYPES.put(R.layout.ovj, LAYOUT_TYPE_13);
        LAYOUT_TYPES.put(R.layout.ozi, LAYOUT_TYPE_14);
        LAYOUT_TYPES.put(R.layout.pq7, LAYOUT_TYPE_15);
        LAYOUT_TYPES.put(R.layout.o4g, LAYOUT_TYPE_16);
        LAYOUT_TYPES.put(R.layout.r6d, LAYOUT_TYPE_17);
        LAYOUT_TYPES.put(R.layout.ld2, LAYOUT_TYPE_18);
        LAYOUT_TYPES.put(R.layout.lau, LAYOUT_TYPE_19);
        LAYOUT_TYPES.put(R.layout.x4f, LAYOUT_TYPE_20);
        LAYOUT_TYPES.put(R.layout.d44, LAYOUT_TYPE_21);
        LAYOUT_TYPES.put(R.layout.tvm, LAYOUT_TYPE_22);
    }

    /**
     * Builds a fresh list on every call holding the thirteen mappers this one depends on, in a
     * fixed order.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The initial capacity of 13 equals the number of mappers added below, so the backing
        // array is not resized.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
        result.add(new DataBinderMapperImpl());
        result.add(new app.binding.base.mapper.core.BaseBinderMapper());
        result.add(new app.binding.base.mapper.data.AppDataBinderMapper());
        result.add(new app.binding.base.mapper.layout.LayoutBinderMapper());
        result.add(new app.binding.root.AppBinderMapper());
        result.add(new app.databinding.main.AppDataBinderMapper());
        result.add(new app.databinding.mapper.LayoutBinderMapper());
        result.add(new app.binding2.BindingMapper());
        result.add(new app.databinding.ui.AppDataBinderMapper());
        result.add(new app.view.init.BaseFragment());
        result.add(new app.monitor.core.GeneratedDataBinderMapper());
        result.add(new app.view.module.mapper.LayoutBinderMapper());
        result.add(new app.view.module.common.AppDataBinderMapper());
        return result;
    }

    /**
     * SparseArray.get yields null for any id outside 0 to 6, the only keys BrIds fills, so unknown
     * ids come back as null rather than throwing.
     */
    @Override
    public String convertBrIdToString(int id) {
        return BrIds.BR_NAMES.get(id);
    }

    /**
     * Takes a layout id through LAYOUT_TYPES to a case number, then checks the view's tag before
     * constructing a binding. For example, R.layout.map maps to case 1, and if the tag equals that
     * case's expected string, a new BaseFragment binding is built from the component and view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id missing from LAYOUT_TYPES gives 0 here, which skips the whole block and ends in
        // the null return.
        int localizedLayoutId = LAYOUT_TYPES.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read once and reused, both for the null check and for the comparison and
            // error message in the chosen case.
            final Object tag = view.getTag();
            // A known layout whose root view has no tag fails here with a RuntimeException, before
            // any case runs.
            if(tag == null) {
                throw new RuntimeException(DecryptKt.decryptString(new byte[]{}, 3));
            }
            // Each case calls equals on the expected string, not on the tag. A tag that is not a
            // String therefore just fails the match and reaches the IllegalArgumentException
            // instead of causing a cast error.
            switch(localizedLayoutId) {
            case  LAYOUT_TYPE_1: {
                if (StringDecoder.decryptString(new byte[]{}, 176).equals(tag)) {
                    return new app.view.binding.impl.BaseFragment(component, view);
                }
                // On a mismatch, the message joins a fixed prefix with the tag's string form, so
                // the unexpected tag value appears in the exception.
                throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 214) + tag);
            }
            case  LAYOUT_TYPE_2: {
                if (DecryptKt.decryptString(new byte[]{}, 228).equals(tag)) {
                    return new app.view.binding.impl.Logger(component, view);
                }
                throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 118) + tag);
            }
            case  LAYOUT_TYPE_3: {
                if (DecryptKt.decryptString(new byte[]{}, 218).equals(tag)) {
                    return new app.view.binding.impl.AbstractRecyclerFragment(component, view);
                }
                throw new IllegalArgumentException(DecryptKt.decryptString(new byte[]{}, 234) + tag);
            }
            case  LAYOUT_TYPE_4: {
                if (StringDecoder.decryptString(new byte[]{}, 13).equals(tag)) {
                    return new app.view.binding.impl.AdSlot2(component, view);
                }
                throw new IllegalArgumentException(DecryptKt.decryptString(new byte[]{}, 68) + tag);
            }
            case  LAYOUT_TYPE_5: {
                if (DecryptKt.decryptString(new byte[]{}, 131).equals(tag)) {
                    return new app.view.binding.impl.AdContainer(component, view);
                }
                throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 81) + tag);
            }
            case  LAYOUT_TYPE_6: {
                if (StringDecoder.decryptString(new byte[]{}, 249).equals(tag)) {
                    return new app.view.binding.LaunchViewModel(component, view);
                }
                throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 127) + tag);
            }
            case  LAYOUT_TYPE_7: {
                if (StringDecoder.decryptString(new byte[]{}, 150).equals(tag)) {
                    return new app.view.binding.impl.Resource(component, view);
                }
                throw new IllegalArgumentException(DecryptKt.decryptString(new byte[]{}, 163) + tag);
            }
            case  LAYOUT_TYPE_8: {
                if (StringDecoder.decryptString(new byte[]{}, 121).equals(tag)) {
                    return new app.view.binding.impl.AdTask(component, view);
                }
                throw new IllegalArgumentException(DecryptKt.decryptString(new byte[]{}, 113) + tag);
            }
            case  LAYOUT_TYPE_9: {
                if (StringDecoder.decryptString(new byte[]{}, 188).equals(tag)) {
                    return new app.view.binding.impl.JsonCodec(component, view);
                }
                throw new IllegalArgumentException(DecryptKt.decryptString(new byte[]{}, 67) + tag);
            }
            case  LAYOUT_TYPE_10: {
                if (DecryptKt.decryptString(new byte[]{}, 29).equals(tag)) {
                    return new app.view.binding.impl.U5tBinding(component, view);
                }
                throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 113) + tag);
            }
            case  LAYOUT_TYPE_11: {
                if (StringDecoder.decryptString(new byte[]{}, 24).equals(tag)) {
                    return new app.view.binding.impl.ColoredHintPage(component, view);
                }
                throw new IllegalArgumentException(DecryptKt.decryptString(new byte[]{}, 115) + tag);
            }
            case  LAYOUT_TYPE_12: {
                if (DecryptKt.decryptString(new byte[]{}, 162).equals(tag)) {
                    return new app.view.binding.impl.Jr_Binding(component, view);
                }
                throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 149) + tag);
            }
            case  LAYOUT_TYPE_13: {
                if (StringDecoder.decryptString(new byte[]{}, 236).equals(tag)) {
                    return new app.view.binding.impl.OvjBinding(component, view);
                }
                throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 209) + tag);
            }
            case  LAYOUT_TYPE_14: {
                if (StringDecoder.decryptString(new byte[]{}, 107).equals(tag)) {
                    return new app.view.binding.impl.FeedType(component, view);
                }
                throw new IllegalArgumentException(DecryptKt.decryptString(new byte[]{}, 85) + tag);
            }
            case  LAYOUT_TYPE_15: {
                if (StringDecoder.decryptString(new byte[]{}, 195).equals(tag)) {
                    return new app.view.binding.impl.Pq7Binding(component, view);
                }
                throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 36) + tag);
            }
            case  LAYOUT_TYPE_16: {
                if (DecryptKt.decryptString(new byte[]{}, 132).equals(tag)) {
                    return new app.view.binding.impl.O4gBinding(component, view);
                }
                throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 36) + tag);
            }
            case  LAYOUT_TYPE_17: {
                if (DecryptKt.decryptString(new byte[]{}, 37).equals(tag)) {
                    return new app.view.binding.impl.R6dBinding(component, view);
                }
                throw new IllegalArgumentException(DecryptKt.decryptString(new byte[]{}, 81) + tag);
            }
            case  LAYOUT_TYPE_18: {
                if (StringDecoder.decryptString(new byte[]{}, 183).equals(tag)) {
                    return new app.view.binding.impl.Ld2Binding(component, view);
                }
                throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 71) + tag);
            }
            case  LAYOUT_TYPE_19: {
                if (StringDecoder.decryptString(new byte[]{}, 159).equals(tag)) {
                    return new app.view.binding.impl.LauBinding(component, view);
                }
                throw new IllegalArgumentException(DecryptKt.decryptString(new byte[]{}, 57) + tag);
            }
            case  LAYOUT_TYPE_20: {
                if (StringDecoder.decryptString(new byte[]{}, 36).equals(tag)) {
                    return new app.view.binding.impl.X4fBinding(component, view);
                }
                throw new IllegalArgumentException(DecryptKt.decryptString(new byte[]{}, 158) + tag);
            }
            case  LAYOUT_TYPE_21: {
                if (StringDecoder.decryptString(new byte[]{}, 32).equals(tag)) {
                    return new app.view.binding.impl.D44Binding(component, view);
                }
                throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 98) + tag);
            }
            case  LAYOUT_TYPE_22: {
                if (StringDecoder.decryptString(new byte[]{}, 165).equals(tag)) {
                    return new app.view.binding.impl.TvmBinding(component, view);
                }
                throw new IllegalArgumentException(DecryptKt.decryptString(new byte[]{}, 45) + tag);
            }
            }
        }
        // Reached only for layout ids not in LAYOUT_TYPES. Every case from 1 to 22 either returns
        // a binding or throws, and LAYOUT_TYPES holds no other values.
        return null;
    }

    /**
     * Resolves a layout tag to its layout resource id through LayoutIds, using 0 as the answer for
     * "no such layout".
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 straight away without touching the map.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIds.LAYOUT_IDS_BY_NAME.get(tag);
        // The null check guards the unboxing. An unknown tag would otherwise throw a
        // NullPointerException instead of returning 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Variant for a layout made of several root views. Only the first view's tag is consulted.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before the layout lookup, so views[0] below is always
        // in range.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view variant: 0 means the layout is unknown and the tag is not
        // examined.
        int localizedLayoutId = LAYOUT_TYPES.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                // For a known layout, a missing tag on the first view throws a RuntimeException.
                throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 176));
            }
        }
        return  null;
    }

    // Names of the binding variable ids, indexed by id.
    public static class BrIds {
        /**
         * Seven slots for the ids 0 to 6 filled below. The names are computed once, when the class
         * loads, and then served by convertBrIdToString.
         */
        public static final SparseArray<String> BR_NAMES = new SparseArray<String>(7);
        static {
            BR_NAMES.put(0, DecryptKt.decryptString(new byte[]{}, 54));
            BR_NAMES.put(1, DecryptKt.decryptString(new byte[]{}, 61));
            BR_NAMES.put(2, StringDecoder.decryptString(new byte[]{}, 91));
            BR_NAMES.put(3, StringDecoder.decryptString(new byte[]{}, 166));
            BR_NAMES.put(4, StringDecoder.decryptString(new byte[]{}, 223));
            BR_NAMES.put(5, DecryptKt.decryptString(new byte[]{}, 40));
            BR_NAMES.put(6, DecryptKt.decryptString(new byte[]{}, 197));
        }

        /**
         * The private constructor keeps this holder from being instantiated, so it is reached only
         * through its static map.
         */
        private BrIds() {}
    }

    // Layout resource ids keyed by their layout tag.
    public static class LayoutIds {

        /**
         * The values are the same R.layout ids keyed in LAYOUT_TYPES, so a layout id returned by
         * getLayoutId can be passed back into getDataBinder. The capacity of 22 matches the number
         * of puts below.
         */
        public static final HashMap<String, Integer> LAYOUT_IDS_BY_NAME = new HashMap<String, Integer>(22);

        static {
            // The keys are strings computed when the class loads. A tag lookup succeeds only if
            // the string it is given equals one of these computed keys exactly.
            LAYOUT_IDS_BY_NAME.put(StringDecoder.decryptString(new byte[]{}, 51), R.layout.map);
            LAYOUT_IDS_BY_NAME.put(DecryptKt.decryptString(new byte[]{}, 26), R.layout.cto);
            LAYOUT_IDS_BY_NAME.put(StringDecoder.decryptString(new byte[]{}, 128), R.layout.za2);
            LAYOUT_IDS_BY_NAME.put(DecryptKt.decryptString(new byte[]{}, 90), R.layout.y2v);
            LAYOUT_IDS_BY_NAME.put(StringDecoder.decryptString(new byte[]{}, 175), R.layout.jb9);
            LAYOUT_IDS_BY_NAME.put(StringDecoder.decryptString(new byte[]{}, 118), R.layout.cq3);
            LAYOUT_IDS_BY_NAME.put(DecryptKt.decryptString(new byte[]{}, 77), R.layout.zce);
            LAYOUT_IDS_BY_NAME.put(StringDecoder.decryptString(new byte[]{}, 167), R.layout.pob);
            LAYOUT_IDS_BY_NAME.put(DecryptKt.decryptString(new byte[]{}, 57), R.layout.ug_);
            LAYOUT_IDS_BY_NAME.put(StringDecoder.decryptString(new byte[]{}, 100), R.layout.u5t);
            LAYOUT_IDS_BY_NAME.put(DecryptKt.decryptString(new byte[]{}, 163), R.layout.xkl);
            LAYOUT_IDS_BY_NAME.put(StringDecoder.decryptString(new byte[]{}, 87), R.layout.jr_);
            LAYOUT_IDS_BY_NAME.put(DecryptKt.decryptString(new byte[]{}, 89), R.layout.ovj);
            LAYOUT_IDS_BY_NAME.put(StringDecoder.decryptString(new byte[]{}, 231), R.layout.ozi);
            LAYOUT_IDS_BY_NAME.put(DecryptKt.decryptString(new byte[]{}, 46), R.layout.pq7);
            LAYOUT_IDS_BY_NAME.put(DecryptKt.decryptString(new byte[]{}, 90), R.layout.o4g);
            LAYOUT_IDS_BY_NAME.put(DecryptKt.decryptString(new byte[]{}, 70), R.layout.r6d);
            LAYOUT_IDS_BY_NAME.put(DecryptKt.decryptString(new byte[]{}, 97), R.layout.ld2);
            LAYOUT_IDS_BY_NAME.put(DecryptKt.decryptString(new byte[]{}, 222), R.layout.lau);
            LAYOUT_IDS_BY_NAME.put(StringDecoder.decryptString(new byte[]{}, 159), R.layout.x4f);
            LAYOUT_IDS_BY_NAME.put(DecryptKt.decryptString(new byte[]{}, 67), R.layout.d44);
            LAYOUT_IDS_BY_NAME.put(StringDecoder.decryptString(new byte[]{}, 39), R.layout.tvm);
        }

        /**
         * The private constructor keeps this holder from being instantiated, so the map is reached
         * only as a static field.
         */
        private LayoutIds() {}
    }
}
