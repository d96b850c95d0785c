/*
 * Resolves Android data binding layout resource ids to the generated binding classes for 18
 * layouts, checking the inflated root view's tag before it builds a binding. getDataBinder first
 * turns an R.layout id into a local index from 1 to 18 through LAYOUT_ID_BY_BINDING. It then
 * compares the view's tag with the expected string for that index and creates the matching binding
 * class. getLayoutId goes the other way, from a layout name string to its R.layout id through
 * LayoutIdMap, and convertBrIdToString looks up binding variable names in BrIdMap. All tables are
 * filled once in static initializers, and nothing shown here changes them afterward.
 */
package app.ui.common.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.codec2.DecryptKt;
import app.ui.common.binding.layouts.AdContainer;
import app.ui.common.binding.layouts.AdSlot2;
import app.ui.databinding2.CardItemBinding;
import app.ui.databinding2.ControlBarBinding;
import app.ui.databinding2.CoverCardBinding;
import app.ui.databinding2.FontScaleBinding2;
import app.ui.databinding2.ImageCardBinding;
import app.ui.databinding2.ImageTextBinding;
import app.ui.databinding2.InputFormBinding;
import app.ui.databinding2.ListPageBinding;
import app.ui.databinding2.LoadingBinding;
import app.ui.databinding2.ProfileBinding;
import app.ui.databinding2.ProgressLayoutBindingImpl;
import app.ui.databinding2.RefreshRecyclerBinding;
import app.ui.databinding2.RunningBorderBindingImpl;
import app.ui.databinding2.TabPagerBindingImpl;
import app.ui.databinding2.ToolbarBinding;
import app.ui.databinding2.WebPageBinding;

import com.ginkgo.android.R;
import com.tk.pws.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids to their generated data binding classes.
 */
public class LayoutBinderMapper extends DataBinderMapper {

    /**
     * Local layout indexes run from 1 to 18 and none is 0, because SparseIntArray.get returns 0
     * for a missing key and getDataBinder reads 0 as a layout this mapper does not handle.
     */
    private static final int LAYOUT_ID_10 = 10;

    private static final int LAYOUT_ID_11 = 11;

    private static final int LAYOUT_ID_12 = 12;

    private static final int LAYOUT_ID_13 = 13;

    private static final int LAYOUT_ID_14 = 14;

    private static final int LAYOUT_ID_15 = 15;

    private static final int LAYOUT_ID_16 = 16;

    private static final int LAYOUT_ID_17 = 17;

    private static final int LAYOUT_ID_18 = 18;

    private static final int LAYOUT_ID_1 = 1;

    private static final int LAYOUT_ID_2 = 2;

    private static final int LAYOUT_ID_3 = 3;

    private static final int LAYOUT_ID_4 = 4;

    private static final int LAYOUT_ID_5 = 5;

    private static final int LAYOUT_ID_6 = 6;

    private static final int LAYOUT_ID_7 = 7;

    private static final int LAYOUT_ID_8 = 8;

    private static final int LAYOUT_ID_9 = 9;

    /**
     * The key is the R.layout resource id and the value is the local index that picks the switch
     * case in getDataBinder; it is sized for its 18 entries.
     */
    private static final SparseIntArray LAYOUT_ID_BY_BINDING = new SparseIntArray(18);

    static {
        // Each layout resource gets its own index. Adding a layout needs a new constant, a put
        // here and a case in getDataBinder, or that layout falls through to null; it also needs an
        // entry in LayoutIdMap to be found by name.
        LAYOUT_ID_BY_BINDING.put(R.layout.rpn, LAYOUT_ID_1);
        LAYOUT_ID_BY_BINDING.put(R.layout.lyl, LAYOUT_ID_2);
        LAYOUT_ID_BY_BINDING.put(R.layout.ndb, LAYOUT_ID_3);
        LAYOUT_ID_BY_BINDING.put(R.layout.a06, LAYOUT_ID_4);
        LAYOUT_ID_BY_BINDING.put(R.layout.qi0, LAYOUT_ID_5);
        LAYOUT_ID_BY_BINDING.put(R.layout.dlv, LAYOUT_ID_6);
        LAYOUT_ID_BY_BINDING.put(R.layout.h6o, LAYOUT_ID_7);
        LAYOUT_ID_BY_BINDING.put(R.layout.b4p, LAYOUT_ID_8);
        LAYOUT_ID_BY_BINDING.put(R.layout.rgc, LAYOUT_ID_9);
        LAYOUT_ID_BY_BINDING.put(R.layout.cwf, LAYOUT_ID_10);
        LAYOUT_ID_BY_BINDING.put(R.layout.es5, LAYOUT_ID_11);
        LAYOUT_ID_BY_BINDING.put(R.layout.xog, LAYOUT_ID_12);
        LAYOUT_ID_BY_BINDING.put(R.layout.z2q, LAYOUT_ID_13);
        LAYOUT_ID_BY_BINDING.put(R.layout.bt2, LAYOUT_ID_14);
        LAYOUT_ID_BY_BINDING.put(R.layout.fa7, LAYOUT_ID_15);
        LAYOUT_ID_BY_BINDING.put(R.layout.m7z, LAYOUT_ID_16);
        LAYOUT_ID_BY_BINDING.put(R.layout.hs7, LAYOUT_ID_17);
        LAYOUT_ID_BY_BINDING.put(R.layout.f12, LAYOUT_ID_18);
    }

    /**
     * There is no instance state, since every lookup table is static, so any instance behaves the
     * same.
     */
    public LayoutBinderMapper() {

    }

    /**
     * Returns a new list on each call with the data binding library's base adapters mapper and
     * ModuleBinderMapper, so the runtime can also look in them for layouts and ids missing from
     * this mapper's tables; the capacity of 2 matches the two adds.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new DataBinderMapperImpl());
        result.add(new app.ui.module.ModuleBinderMapper());
        return result;
    }

    /**
     * Builds the binding for a single root view. For example, R.layout.rpn maps to index 1, and if
     * the view's tag equals the expected string an InputFormBinding is returned. A layoutId
     * missing from the table maps to 0, skips every check and returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view, int layoutId) {
        int localizedLayoutId = LAYOUT_ID_BY_BINDING.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read once and reused for both the null check and the comparison in the
            // matching case.
            final Object tag = view.getTag();
            // A known layout whose root has no tag cannot be matched, so it fails with a
            // RuntimeException rather than returning null, unlike an unknown layout.
            if (tag == null) {
                throw new java.lang.RuntimeException(DecryptKt.decryptString(new byte[]{}, 176));
            }
            // Every case follows one pattern: compare the expected string with the actual tag,
            // throw IllegalArgumentException with the actual tag appended to the message on a
            // mismatch, and otherwise construct that layout's binding. Because equals is called on
            // the expected string, a tag of any other type simply fails the comparison.
            switch (localizedLayoutId) {
                case LAYOUT_ID_1: {
                    if (!DecryptKt.decryptString(new byte[]{}, 171).equals(tag)) {
                        throw new IllegalArgumentException(DecryptKt.decryptString(new byte[]{}, 126) + tag);
                    }
                    return new InputFormBinding(mBindingComponent, view);
                }
                case LAYOUT_ID_2: {
                    if (!StringDecoder.decode(new byte[]{}, 209).equals(tag)) {
                        throw new IllegalArgumentException(DecryptKt.decryptString(new byte[]{}, 117) + tag);
                    }
                    return new WebPageBinding(mBindingComponent, view);
                }
                case LAYOUT_ID_3: {
                    if (!DecryptKt.decryptString(new byte[]{}, 237).equals(tag)) {
                        throw new IllegalArgumentException(DecryptKt.decryptString(new byte[]{}, 54) + tag);
                    }
                    return new ControlBarBinding(mBindingComponent, view);
                }
                case LAYOUT_ID_4: {
                    if (!StringDecoder.decode(new byte[]{}, 32).equals(tag)) {
                        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 104) + tag);
                    }
                    // Cases 4 and 5 build classes from the layouts package instead of
                    // databinding2, but their constructors take the same component and view
                    // arguments.
                    return new AdSlot2(mBindingComponent, view);
                }
                case LAYOUT_ID_5: {
                    if (!DecryptKt.decryptString(new byte[]{}, 140).equals(tag)) {
                        throw new IllegalArgumentException(DecryptKt.decryptString(new byte[]{}, 175) + tag);
                    }
                    return new AdContainer(mBindingComponent, view);
                }
                case LAYOUT_ID_6: {
                    if (!DecryptKt.decryptString(new byte[]{}, 169).equals(tag)) {
                        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 235) + tag);
                    }
                    return new ProfileBinding(mBindingComponent, view);
                }
                case LAYOUT_ID_7: {
                    if (!StringDecoder.decode(new byte[]{}, 189).equals(tag)) {
                        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 71) + tag);
                    }
                    return new RunningBorderBindingImpl(mBindingComponent, view);
                }
                case LAYOUT_ID_8: {
                    if (!StringDecoder.decode(new byte[]{}, 60).equals(tag)) {
                        throw new IllegalArgumentException(DecryptKt.decryptString(new byte[]{}, 30) + tag);
                    }
                    return new ProgressLayoutBindingImpl(mBindingComponent, view);
                }
                case LAYOUT_ID_9: {
                    if (!DecryptKt.decryptString(new byte[]{}, 61).equals(tag)) {
                        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 9) + tag);
                    }
                    return new RefreshRecyclerBinding(mBindingComponent, view);
                }
                case LAYOUT_ID_10: {
                    if (!StringDecoder.decode(new byte[]{}, 71).equals(tag)) {
                        throw new IllegalArgumentException(DecryptKt.decryptString(new byte[]{}, 201) + tag);
                    }
                    return new TabPagerBindingImpl(mBindingComponent, view);
                }
                case LAYOUT_ID_11: {
                    if (!StringDecoder.decode(new byte[]{}, 20).equals(tag)) {
                        throw new IllegalArgumentException(DecryptKt.decryptString(new byte[]{}, 180) + tag);
                    }
                    return new ListPageBinding(mBindingComponent, view);
                }
                case LAYOUT_ID_12: {
                    if (!StringDecoder.decode(new byte[]{}, 6).equals(tag)) {
                        throw new IllegalArgumentException(DecryptKt.decryptString(new byte[]{}, 27) + tag);
                    }
                    return new LoadingBinding(mBindingComponent, view);
                }
                case LAYOUT_ID_13: {
                    if (!StringDecoder.decode(new byte[]{}, 196).equals(tag)) {
                        throw new IllegalArgumentException(DecryptKt.decryptString(new byte[]{}, 58) + tag);
                    }
                    return new FontScaleBinding2(mBindingComponent, view);
                }
                case LAYOUT_ID_14: {
                    if (!DecryptKt.decryptString(new byte[]{}, 112).equals(tag)) {
                        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 239) + tag);
                    }
                    return new ToolbarBinding(mBindingComponent, view);
                }
                case LAYOUT_ID_15: {
                    if (!DecryptKt.decryptString(new byte[]{}, 90).equals(tag)) {
                        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 235) + tag);
                    }
                    return new CoverCardBinding(mBindingComponent, view);
                }
                case LAYOUT_ID_16: {
                    if (!StringDecoder.decode(new byte[]{}, 157).equals(tag)) {
                        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 172) + tag);
                    }
                    return new ImageCardBinding(mBindingComponent, view);
                }
                case LAYOUT_ID_17: {
                    if (!StringDecoder.decode(new byte[]{}, 97).equals(tag)) {
                        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 43) + tag);
                    }
                    return new CardItemBinding(mBindingComponent, view);
                }
                case LAYOUT_ID_18: {
                    if (!StringDecoder.decode(new byte[]{}, 93).equals(tag)) {
                        throw new IllegalArgumentException(DecryptKt.decryptString(new byte[]{}, 170) + tag);
                    }
                    return new ImageTextBinding(mBindingComponent, view);
                }
            }
        }
        // Reached only for layouts missing from the table: each index from 1 to 18 has a case that
        // either returns or throws, so a known layout never gets here.
        return null;
    }

    /**
     * Reverse lookup from a layout name string to its R.layout id; both a null name and an unknown
     * name give 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // HashMap accepts a null key and would also lead to 0 here; this check just returns early.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.LAYOUT_IDS_BY_NAME.get(tag);
        // Unboxing a null Integer would throw NullPointerException, so a miss is turned into 0
        // first.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // BrIdMap registers only id 0, so SparseArray.get returns null for every other id and that
        // null is passed straight back.
        String tmpVal = BrIdMap.BR_NAMES.get(localId);
        return tmpVal;
    }

    /**
     * Overload for a binding built from several root views. A null or empty array returns null at
     * once, which also keeps views[0] below from going out of bounds.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views, int layoutId) {
        // Check for a valid array of views.
        if (views == null || views.length == 0) {
            return null;
        }
        // Uses the same index table as the single-view overload, but only the first view's tag is
        // checked.
        int localizedLayoutId = LayoutBinderMapper.LAYOUT_ID_BY_BINDING.get(layoutId);
        if (localizedLayoutId > 0) {
            // For a known layout the first view must have a tag; otherwise a RuntimeException is
            // thrown.
            if (views[0].getTag() == null) {
                throw new java.lang.RuntimeException(DecryptKt.decryptString(new byte[]{}, 80));
            }
        }
        return null;
    }

    /**
     * Holds binding variable names by BR id for convertBrIdToString; the private constructor stops
     * instances from being made.
     */
    public static class BrIdMap {
        public static final SparseArray<String> BR_NAMES = new SparseArray<>(1);

        static {
            // Index 0 is the only entry, which is why the array is created with capacity 1.
            BR_NAMES.put(0, DecryptKt.decryptString(new byte[]{}, 251));
        }

        private BrIdMap() {
        }
    }

    /**
     * Name-to-resource table behind getLayoutId, covering the same 18 layouts as
     * LAYOUT_ID_BY_BINDING. Its values are R.layout ids, not the local indexes 1 to 18, so a
     * result can be passed straight to getDataBinder.
     */
    public static class LayoutIdMap {
        public static final HashMap<String, Integer> LAYOUT_IDS_BY_NAME = new HashMap<String, Integer>(18);

        static {
            // Keys come from the two string helpers when the class is initialized. If two calls
            // produced the same key, the later put would replace the earlier mapping and one
            // layout could no longer be found by name.
            LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[]{}, 144), R.layout.rpn);
            LAYOUT_IDS_BY_NAME.put(DecryptKt.decryptString(new byte[]{}, 53), R.layout.lyl);
            LAYOUT_IDS_BY_NAME.put(DecryptKt.decryptString(new byte[]{}, 224), R.layout.ndb);
            LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[]{}, 249), R.layout.a06);
            LAYOUT_IDS_BY_NAME.put(DecryptKt.decryptString(new byte[]{}, 126), R.layout.qi0);
            LAYOUT_IDS_BY_NAME.put(DecryptKt.decryptString(new byte[]{}, 199), R.layout.dlv);
            LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[]{}, 129), R.layout.h6o);
            LAYOUT_IDS_BY_NAME.put(DecryptKt.decryptString(new byte[]{}, 35), R.layout.b4p);
            LAYOUT_IDS_BY_NAME.put(DecryptKt.decryptString(new byte[]{}, 28), R.layout.rgc);
            LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[]{}, 32), R.layout.cwf);
            LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[]{}, 79), R.layout.es5);
            LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[]{}, 233), R.layout.xog);
            LAYOUT_IDS_BY_NAME.put(DecryptKt.decryptString(new byte[]{}, 87), R.layout.z2q);
            LAYOUT_IDS_BY_NAME.put(DecryptKt.decryptString(new byte[]{}, 152), R.layout.bt2);
            LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[]{}, 22), R.layout.fa7);
            LAYOUT_IDS_BY_NAME.put(DecryptKt.decryptString(new byte[]{}, 25), R.layout.m7z);
            LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[]{}, 9), R.layout.hs7);
            LAYOUT_IDS_BY_NAME.put(DecryptKt.decryptString(new byte[]{}, 124), R.layout.f12);
        }

        /**
         * Private, so the class is only used through its static map.
         */
        private LayoutIdMap() {
        }
    }
}
