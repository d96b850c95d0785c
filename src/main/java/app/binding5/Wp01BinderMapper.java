/*
 * Resolves two layout resources to AdapterHotBinding and FragmentCpBinding. layoutIds turns a
 * resource id into local constant 1 or 2, getDataBinder checks the root's tag string and builds
 * the binding, and getLayoutId maps a tag string back to its resource id through
 * InnerLayoutIdLookup. Unknown layouts give null or 0, so the mappers from collectDependencies can
 * handle them.
 */
package app.binding5;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Wp01BinderMapper extends DataBinderMapper {
  /**
   * Constants start at 1, so the 0 that SparseIntArray.get returns for an absent key means the
   * layout is not handled here.
   */
  private static final int LAYOUT_CWP01ADAPTERHOT = 1;

  private static final int LAYOUT_CWP01FRAGMENTCP = 2;

  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.dsi, LAYOUT_CWP01ADAPTERHOT);
    layoutIds.put(R.layout.zln, LAYOUT_CWP01FRAGMENTCP);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Nine mappers, one more than CpBinderMapper lists, because CpBinderMapper itself is included,
    // which makes its ten layouts resolvable too.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.binding.core.BindingMapper());
    result.add(new app.databinding.mapper.AppDataBinderMapper());
    result.add(new app.databinding.feature.LibraryDataBinderMapper());
    result.add(new app.databinding.base.AppDataBinderMapper());
    result.add(new app.binding.cp.CpBinderMapper());
    result.add(new app.common.item.CommonBinderMapper());
    result.add(new app.module.binding.AppDataBinderMapper());
    result.add(new app.library.binding.AppDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.zln gives 2, so a root tagged "layout/c_wp01_fragment_cp_0" produces a
    // FragmentCpBinding, while the same root with any other tag throws IllegalArgumentException.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CWP01ADAPTERHOT: {
          if ("layout/c_wp01_adapter_hot_0".equals(tag)) {
            return new app.binding.layout4.AdapterHotBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for c_wp01_adapter_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_CWP01FRAGMENTCP: {
          if ("layout/c_wp01_fragment_cp_0".equals(tag)) {
            return new app.binding.layout4.FragmentCpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for c_wp01_fragment_cp is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unregistered tags both return 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns "_all" for id 0 and null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  // No merged layouts here; only validates that the first view carries a tag.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    final int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Neither layout has a multi-view binding, so this overload returns null whenever it does not
    // throw.
    return null;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      // Keys must match the strings tested in getDataBinder, and the values must match the keys of
      // layoutIds.
      sKeys.put("layout/c_wp01_adapter_hot_0", R.layout.dsi);
      sKeys.put("layout/c_wp01_fragment_cp_0", R.layout.zln);
    }
  }
}
