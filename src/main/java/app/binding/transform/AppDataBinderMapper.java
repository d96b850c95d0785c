/*
 * Maps data binding layout resource ids to binding classes, and supplies the tag-name and BR-id
 * lookup tables that the data binding runtime queries. getDataBinder turns a layout id into a case
 * number through layoutCaseByLayoutId. It then checks the root view's tag against the string
 * expected for that case and builds the matching binding; a layout it does not know yields null.
 * getLayoutId reads the nested LayoutIdMap to go from a tag string back to a layout id, and
 * convertBrIdToString reads BrIdMap. collectDependencies lists fifteen further mappers for layouts
 * handled elsewhere, and all three tables are filled once in static initializers that nothing here
 * writes to later.
 */
package app.binding.transform;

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
import app.monitor.core.main.MonitorBinderMapper;
import app.binding.transform.bindings.AdContainer;
import app.ui.binding2.ItemBinding1;
import app.ui.binding2.ItemBinding10;
import app.ui.binding2.ItemBinding11;
import app.ui.binding2.ItemBinding12;
import app.ui.binding2.ItemBinding13;
import app.ui.binding2.ItemBinding14;
import app.ui.binding2.ItemBinding15;
import app.ui.binding2.ItemBinding16;
import app.ui.binding2.ItemBinding17;
import app.ui.binding2.ItemBinding18;
import app.ui.binding2.ItemBinding19;
import app.ui.binding2.ItemBinding2;
import app.ui.binding2.ItemBinding3;
import app.ui.binding2.ItemBinding4;
import app.ui.binding2.ItemBinding6;
import app.ui.binding2.ItemBinding7;
import app.ui.binding2.ItemBinding8;
import app.ui.binding2.ItemBinding9;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Consolidated data binding mapper that routes data binding requests throughout the app.
 */
public class AppDataBinderMapper extends DataBinderMapper {
    
    // Case numbers used by getDataBinder for each known layout
    private static final int LAYOUT_CASE_1 = 1;
    private static final int LAYOUT_CASE_2 = 2;
    private static final int LAYOUT_CASE_3 = 3;
    private static final int LAYOUT_CASE_4 = 4;
    private static final int LAYOUT_CASE_5 = 5;
    private static final int LAYOUT_CASE_6 = 6;
    private static final int LAYOUT_CASE_7 = 7;
    private static final int LAYOUT_CASE_8 = 8;
    private static final int LAYOUT_CASE_9 = 9;
    private static final int LAYOUT_CASE_10 = 10;
    private static final int LAYOUT_CASE_11 = 11;
    private static final int LAYOUT_CASE_12 = 12;
    private static final int LAYOUT_CASE_13 = 13;
    private static final int LAYOUT_CASE_14 = 14;
    private static final int LAYOUT_CASE_15 = 15;
    private static final int LAYOUT_CASE_16 = 16;
    private static final int LAYOUT_CASE_17 = 17;
    private static final int LAYOUT_CASE_18 = 18;
    private static final int LAYOUT_CASE_19 = 19;
    
    // Layout resource id -> case number
    private static final SparseIntArray layoutCaseByLayoutId = new SparseIntArray(19);
    
    static {
        // Case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
        // mean "layout not handled here". A new layout needs a put here, a new case constant, a
        // matching case in getDataBinder and an entry in LayoutIdMap; otherwise lookups for it
        // fall through to null or 0.
        layoutCaseByLayoutId.put(R.layout.k35, LAYOUT_CASE_1);
        layoutCaseByLayoutId.put(R.layout.ml, LAYOUT_CASE_2);
        layoutCaseByLayoutId.put(R.layout.qz4, LAYOUT_CASE_3);
        layoutCaseByLayoutId.put(R.layout.fv3, LAYOUT_CASE_4);
        layoutCaseByLayoutId.put(R.layout.rnj, LAYOUT_CASE_5);
        layoutCaseByLayoutId.put(R.layout.qqt, LAYOUT_CASE_6);
        layoutCaseByLayoutId.put(R.layout.xny, LAYOUT_CASE_7);
        layoutCaseByLayoutId.put(R.layout.tac, LAYOUT_CASE_8);
        layoutCaseByLayoutId.put(R.layout.ju6, LAYOUT_CASE_9);
        layoutCaseByLayoutId.put(R.layout.es1, LAYOUT_CASE_10);
        layoutCaseByLayoutId.put(R.layout.csk, LAYOUT_CASE_11);
        layoutCaseByLayoutId.put(R.layout.xkk, LAYOUT_CASE_12);
        layoutCaseByLayoutId.put(R.layout.dkz, LAYOUT_CASE_13);
        layoutCaseByLayoutId.put(R.layout.kv4, LAYOUT_CASE_14);
        layoutCaseByLayoutId.put(R.layout.ky4, LAYOUT_CASE_15);
        layoutCaseByLayoutId.put(R.layout.kaf, LAYOUT_CASE_16);
        layoutCaseByLayoutId.put(R.layout.yki, LAYOUT_CASE_17);
        layoutCaseByLayoutId.put(R.layout.kp4, LAYOUT_CASE_18);
        layoutCaseByLayoutId.put(R.layout.jef, LAYOUT_CASE_19);
    }
    
    /**
     * Builds a new list on every call, so callers may hold or alter the result without affecting
     * later calls. The list order decides the order in which the mappers are added as
     * dependencies.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The initial capacity of 15 equals the number of mappers added below, so the list never
        // grows while it is being filled.
        ArrayList<DataBinderMapper> dependencies = new ArrayList<>(15);
        dependencies.add(new DataBinderMapperImpl());
        dependencies.add(new app.common.binding.CommonBinderMapper());
        dependencies.add(new app.base.library.core.main.BaseBinderMapper());
        dependencies.add(new app.base.library.core.widget.WidgetBinderMapper());
        dependencies.add(new app.base.library.core.layout.LayoutBinderMapper());
        dependencies.add(new app.generated.modules.primary.GeneratedDataBinderMapper());
        dependencies.add(new app.generated.modules.secondary.GeneratedBinderMapper());
        dependencies.add(new app.binding.shared.SharedBinderMapper());
        dependencies.add(new app.binding.views.ViewBinderMapper());
        dependencies.add(new app.binding.ui.UiBinderMapper());
        dependencies.add(new app.binding2.BindingMapper());
        dependencies.add(new app.binding.core.CoreBinderMapper());
        dependencies.add(new MonitorBinderMapper());
        dependencies.add(new app.monitor.core.common.MonitorCommonBinderMapper());
        dependencies.add(new app.monitor.core.view.MonitorViewBinderMapper());
        return dependencies;
    }
    
    /**
     * Turns a BR field ordinal back into its name for the runtime.
     */
    @Override
    public String convertBrIdToString(int ordinal) {
        // Only ordinals 0 through 5 are registered in BrIdMap. Any other ordinal returns null from
        // SparseArray.get rather than throwing.
        return BrIdMap.brIdNames.get(ordinal);
    }
    
    /**
     * Builds the binding for a single root view. The local named layoutId actually holds the case
     * number from layoutCaseByLayoutId, not a resource id. For example, R.layout.ml gives 2, which
     * selects LAYOUT_CASE_2 and ItemBinding2.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutID) {
        int layoutId = layoutCaseByLayoutId.get(layoutID);
        // A zero case number means the layout id is not in the table. The method then skips the
        // tag check entirely and reaches the final return null.
        if (layoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                // A known layout whose root view carries no tag is rejected outright, before any
                // case is tried.
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 210));
            }
            
            // Each case accepts the view only if its tag matches the expected layout tag
            switch(layoutId) {
                case LAYOUT_CASE_1:
                    // The expected string sits on the left of equals, so a tag that is not a
                    // String compares false and leads to the exception below instead of a
                    // ClassCastException. The same pattern repeats in every case.
                    if (DecryptKt.decryptString(new byte[]{}, 17).equals(tag)) {
                        return new ItemBinding1(component, view);
                    }
                    // The exception message is a fixed prefix followed by the actual tag, so the
                    // rejected value appears in the error.
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 126) + tag);
                case LAYOUT_CASE_2:
                    if (StringDecoder.decode(new byte[]{}, 254).equals(tag)) {
                        return new ItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 17) + tag);
                case LAYOUT_CASE_3:
                    if (DecryptKt.decryptString(new byte[]{}, 178).equals(tag)) {
                        return new ItemBinding3(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 86) + tag);
                case LAYOUT_CASE_4:
                    if (StringDecoder.decode(new byte[]{}, 230).equals(tag)) {
                        return new ItemBinding4(component, view);
                    }
                    throw new IllegalArgumentException(DecryptKt.decryptString(new byte[]{}, 6) + tag);
                case LAYOUT_CASE_5:
                    if (StringDecoder.decode(new byte[]{}, 235).equals(tag)) {
                        // Case 5 is the only one that builds an AdContainer from the bindings
                        // package instead of an ItemBinding class.
                        return new AdContainer(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 79) + tag);
                case LAYOUT_CASE_6:
                    if (StringDecoder.decode(new byte[]{}, 9).equals(tag)) {
                        return new ItemBinding6(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 204) + tag);
                case LAYOUT_CASE_7:
                    if (DecryptKt.decryptString(new byte[]{}, 204).equals(tag)) {
                        return new ItemBinding7(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 138) + tag);
                case LAYOUT_CASE_8:
                    if (StringDecoder.decode(new byte[]{}, 49).equals(tag)) {
                        return new ItemBinding8(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 141) + tag);
                case LAYOUT_CASE_9:
                    if (StringDecoder.decode(new byte[]{}, 79).equals(tag)) {
                        return new ItemBinding9(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 35) + tag);
                case LAYOUT_CASE_10:
                    if (DecryptKt.decryptString(new byte[]{}, 27).equals(tag)) {
                        return new ItemBinding10(component, view);
                    }
                    throw new IllegalArgumentException(DecryptKt.decryptString(new byte[]{}, 254) + tag);
                case LAYOUT_CASE_11:
                    if (StringDecoder.decode(new byte[]{}, 150).equals(tag)) {
                        return new ItemBinding11(component, view);
                    }
                    throw new IllegalArgumentException(DecryptKt.decryptString(new byte[]{}, 249) + tag);
                case LAYOUT_CASE_12:
                    if (StringDecoder.decode(new byte[]{}, 249).equals(tag)) {
                        return new ItemBinding12(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 71) + tag);
                case LAYOUT_CASE_13:
                    if (DecryptKt.decryptString(new byte[]{}, 217).equals(tag)) {
                        return new ItemBinding13(component, view);
                    }
                    throw new IllegalArgumentException(DecryptKt.decryptString(new byte[]{}, 238) + tag);
                case LAYOUT_CASE_14:
                    if (StringDecoder.decode(new byte[]{}, 185).equals(tag)) {
                        return new ItemBinding14(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 155) + tag);
                case LAYOUT_CASE_15:
                    if (DecryptKt.decryptString(new byte[]{}, 66).equals(tag)) {
                        return new ItemBinding15(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 111) + tag);
                case LAYOUT_CASE_16:
                    if (StringDecoder.decode(new byte[]{}, 99).equals(tag)) {
                        return new ItemBinding16(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 122) + tag);
                case LAYOUT_CASE_17:
                    if (DecryptKt.decryptString(new byte[]{}, 140).equals(tag)) {
                        return new ItemBinding17(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 6) + tag);
                case LAYOUT_CASE_18:
                    if (StringDecoder.decode(new byte[]{}, 212).equals(tag)) {
                        return new ItemBinding18(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 217) + tag);
                case LAYOUT_CASE_19:
                    if (StringDecoder.decode(new byte[]{}, 201).equals(tag)) {
                        return new ItemBinding19(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 201) + tag);
            }
        }
        // Reached only when the case number was 0. Every known case either returns a binding or
        // throws, so a known layout never ends up here.
        return null;
    }
    
    /**
     * Reverse lookup from a layout tag string to its resource id. The first use of
     * LayoutIdMap.layoutIdsByName triggers that nested class's static initializer, so its table is
     * filled lazily on the first call here.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 directly, without consulting the map.
        if (tag == null) {
            return 0;
        }
        Integer layoutId = LayoutIdMap.layoutIdsByName.get(tag);
        // The null check guards the unboxing of the Integer. An unknown tag therefore yields 0,
        // the same value used for "not found" elsewhere.
        return (layoutId == null) ? 0 : layoutId;
    }
    
    /**
     * Overload for layouts with several root views. A null or empty array returns null
     * immediately, so views[0] is only read when at least one element exists.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutID) {
        if (views == null || views.length == 0) {
            return null;
        }
        int layoutId = layoutCaseByLayoutId.get(layoutID);
        // Validation mirrors the single-view overload but looks only at the first view's tag. It
        // throws only when the layout is known and that tag is null.
        if (layoutId > 0 && views[0].getTag() == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 66));
        }
        // Every path that does not throw returns null, whether or not the layout is one of the
        // nineteen known ones.
        return null;
    }
    
    /**
     * Holds the tag-string-to-layout-id table read by getLayoutId. It covers the same nineteen
     * layouts that layoutCaseByLayoutId numbers.
     */
    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<>(19);
        
        static {
            // Each key comes from StringDecoder.decode or DecryptKt.decryptString. If two of them
            // produce the same string, the later put replaces the earlier layout id.
            layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 167), R.layout.k35);
            layoutIdsByName.put(DecryptKt.decryptString(new byte[]{}, 78), R.layout.ml);
            layoutIdsByName.put(DecryptKt.decryptString(new byte[]{}, 25), R.layout.qz4);
            layoutIdsByName.put(DecryptKt.decryptString(new byte[]{}, 111), R.layout.fv3);
            layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 135), R.layout.rnj);
            layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 80), R.layout.qqt);
            layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 214), R.layout.xny);
            layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 156), R.layout.tac);
            layoutIdsByName.put(DecryptKt.decryptString(new byte[]{}, 44), R.layout.ju6);
            layoutIdsByName.put(DecryptKt.decryptString(new byte[]{}, 72), R.layout.es1);
            layoutIdsByName.put(DecryptKt.decryptString(new byte[]{}, 167), R.layout.csk);
            layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 72), R.layout.xkk);
            layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 97), R.layout.dkz);
            layoutIdsByName.put(DecryptKt.decryptString(new byte[]{}, 120), R.layout.kv4);
            layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 251), R.layout.ky4);
            layoutIdsByName.put(DecryptKt.decryptString(new byte[]{}, 233), R.layout.kaf);
            layoutIdsByName.put(DecryptKt.decryptString(new byte[]{}, 119), R.layout.yki);
            layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 186), R.layout.kp4);
            layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 50), R.layout.jef);
        }
        
        /**
         * The private constructor means the class serves only as a holder for its static table.
         */
        private LayoutIdMap() {}
    }
    
    /**
     * Holds the BR ordinal-to-name table used by convertBrIdToString, with six entries keyed 0
     * through 5.
     */
    public static class BrIdMap {
        public static final SparseArray<String> brIdNames = new SparseArray<>(6);
        
        static {
            // The keys are consecutive from 0, so convertBrIdToString(n) has a name only for n in
            // 0..5.
            brIdNames.put(0, DecryptKt.decryptString(new byte[]{}, 47));
            brIdNames.put(1, DecryptKt.decryptString(new byte[]{}, 127));
            brIdNames.put(2, DecryptKt.decryptString(new byte[]{}, 97));
            brIdNames.put(3, StringDecoder.decode(new byte[]{}, 217));
            brIdNames.put(4, StringDecoder.decode(new byte[]{}, 14));
            brIdNames.put(5, DecryptKt.decryptString(new byte[]{}, 157));
        }
        
        /**
         * The private constructor blocks instantiation, so only the static brIdNames table is ever
         * used.
         */
        private BrIdMap() {}
    }
}
