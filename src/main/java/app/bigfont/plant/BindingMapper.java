package app.bigfont.plant;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.ui.binding.plant.PlantFragmentBinding;
import app.databinding.feature.LibraryDataBinderMapper;
import app.binding.mapper4.AppDataBinderMapper;
import app.common.binding.CommonBinderMapper;

import com.ginkgo.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BindingMapper extends DataBinderMapper {

    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Creates the {@link ViewDataBinding} for a single inflated root view.<br>
     *
     * The root view must carry the layout tag written by the data binding compiler.
     *
     * @param component The {@link DataBindingComponent} requesting this mapping.
     * @param root      The root {@link View} of the inflated layout.
     * @param layoutId  The ID of the layout file into which {@code root} was inflated.
     * @return The {@link ViewDataBinding} for {@code root}, or {@code null} if the layout is unknown.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View root, int layoutId)
    {
        int code = brIdNames.get(layoutId);

        if(code > 0) {
            Object info = root.getTag();
            if(info == null) throw new RuntimeException("view must have a tag");

            switch(code) {

                case 1:
                    if("layout/bf_tab_fragment_plant_0".equals(info)) return new PlantFragmentBinding(component, root);
                    throw new IllegalArgumentException("The tag for bf_tab_fragment_plant is invalid. Received: " + info);
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies()
    {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new DataBinderMapperImpl());
        result.add(new app.binding.core.BindingMapper());
        result.add(new app.binding.ui.BindingMapper());
        result.add(new AppDataBinderMapper());
        result.add(new LibraryDataBinderMapper());
        result.add(new app.binding.shared.SharedDataBinderMapper());
        result.add(new CommonBinderMapper());
        return result;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Layouts with several roots are not bound by this mapper; it only checks that the first root
     * of a known layout carries a tag.
     *
     * @param component The {@link DataBindingComponent} requesting this mapping.
     * @param roots     The root views of the inflated layout.
     * @param layoutId  The ID of the layout file into which {@code roots} were inflated.
     * @return always {@code null}.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] roots, int layoutId)
    {
        if (roots == null || 0 == roots.length || 0 >= brIdNames.get(layoutId) || roots[0].getTag() != null) return null;

        throw new RuntimeException("view must have a tag");
    }

    @Override
    public String convertBrIdToString(int localId)
    {
        return BrIds.brNames.get(localId);
    }

    @Override
    public int getLayoutId(String tag)
    {
        if (tag == null) return 0;
        Integer layoutId = LayoutIds.layoutIdByName.get(tag);
        return (layoutId != null) ? layoutId : 0;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Names of the BR variable ids known to this mapper.
     */
    public static class BrIds {
        public static final SparseArray<String> brNames = new SparseArray<String>(1);

        static {
            brNames.put(0, "_all");
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Maps layout tags to layout resource ids.
     */
    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(1);

        static {
            layoutIdByName.put("layout/bf_tab_fragment_plant_0", R.layout.bf_tab_fragment_plant);
        }
    }

    // Maps layout resource ids to the binding codes used in getDataBinder
    public static final SparseIntArray brIdNames = new SparseIntArray(1);

    static {
        brIdNames.put(R.layout.bf_tab_fragment_plant, 1);
    }
}
