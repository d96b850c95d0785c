/*
 * Routes a layout id and its inflated root view to one of four binding classes in the part
 * package, and maps binding tags back to layout ids. layoutIds turns a layout id into a local
 * number from 1 to 4. getDataBinder switches on that number and checks the root view's tag before
 * it constructs the binding. LayoutIdLookup holds the reverse table from tag string to layout id.
 * collectDependencies names seven other mappers, created anew on every call, which the data
 * binding library can also consult.
 */
package app.binding.dialog;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding.dialog.part.DialogGuideScaleFontBinding;
import app.binding.dialog.part.DialogPermissionRemindBinding;
import app.binding.dialog.part.DialogSelectFontBinding;
import app.binding.dialog.part.FragmentNewsTabBinding;

import com.ginkgo.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DialogDataBinderMapper extends DataBinderMapper {
    /**
     * Local numbers start at 1 because SparseIntArray.get yields 0 for a missing key, so 0 can
     * only mean that the layout is not handled here.
     */
    private static final int LAYOUT_DIALOGGUIDESCALEFONT = 1;

    private static final int LAYOUT_DIALOGPERMISSIONREMIND = 2;

    private static final int LAYOUT_DIALOGSELECTFONT = 3;

    private static final int LAYOUT_FRAGMENTNEWSTAB = 4;

    /**
     * Keyed by layout id and valued by the local constants above. The four entries must stay in
     * step with the tag strings in getDataBinder and in LayoutIdLookup.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(4);

    static {
        layoutIds.put(R.layout.g_d, LAYOUT_DIALOGGUIDESCALEFONT);
        layoutIds.put(R.layout.a35, LAYOUT_DIALOGPERMISSIONREMIND);
        layoutIds.put(R.layout.b6f, LAYOUT_DIALOGSELECTFONT);
        layoutIds.put(R.layout.wnk, LAYOUT_FRAGMENTNEWSTAB);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 7 matches the seven mappers added below, so the list never has to grow.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new DataBinderMapperImpl());
        result.add(new app.binding.core.BindingMapper());
        result.add(new app.module.base.AppDataBinderMapper());
        result.add(new app.feature.tab.variantB.BindingMapperB());
        result.add(new app.module.shared.AppDataBinderMapper());
        result.add(new app.common.item.CommonBinderMapper());
        result.add(new app.binding.selectfont.SelectFontDataBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: passing R.layout.a35 yields 2, so only the tag
        // "layout/dialog_permission_remind_0" is accepted. An id absent from layoutIds yields 0,
        // and the method returns null without reading the tag.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Every mapped layout needs a tagged root. A tag that is present but differs from the
            // expected string fails later in the switch with IllegalArgumentException instead.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_DIALOGGUIDESCALEFONT: {
                    if ("layout/dialog_guide_scale_font_0".equals(tag)) {
                        return new DialogGuideScaleFontBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_guide_scale_font is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGPERMISSIONREMIND: {
                    if ("layout/dialog_permission_remind_0".equals(tag)) {
                        return new DialogPermissionRemindBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_permission_remind is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSELECTFONT: {
                    if ("layout/dialog_select_font_0".equals(tag)) {
                        return new DialogSelectFontBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_select_font is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTNEWSTAB: {
                    if ("layout/fragment_news_tab_0".equals(tag)) {
                        return new FragmentNewsTabBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_news_tab is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Reverses the tag check in getDataBinder: a null or unknown tag yields 0, and a known tag
        // yields the layout id stored in LayoutIdLookup.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is registered, so the SparseArray lookup returns null for any other id.
        String tmpVal = BrIdLookup.brNames.get(localId);
        return tmpVal;
    }

    /**
     * The result is null for every input. The only other outcome is the RuntimeException thrown
     * when the layout is mapped and its first view has no tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // No merge layouts are mapped here; only the tag of the first view is checked.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    public static class BrIdLookup {
        public static final SparseArray<String> brNames = new SparseArray<String>(1);
        static {
            brNames.put(0, "_all");
        }
    }

    /**
     * Holds four tag strings, each identical to the one getDataBinder expects, mapped to the same
     * layout ids that key layoutIds.
     */
    public static class LayoutIdLookup {
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(4);
        static {
            tagToLayoutId.put("layout/dialog_guide_scale_font_0", R.layout.g_d);
            tagToLayoutId.put("layout/dialog_permission_remind_0", R.layout.a35);
            tagToLayoutId.put("layout/dialog_select_font_0", R.layout.b6f);
            tagToLayoutId.put("layout/fragment_news_tab_0", R.layout.wnk);
        }
    }
}
