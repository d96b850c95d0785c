/*
 * Resolves ten layout resources to their binding classes for the data binding library. A layout
 * resource id is first translated through layoutIds into a local constant from 1 to 10.
 * getDataBinder then checks the root view's tag against the one tag string that layout must carry
 * and builds the matching binding. getLayoutId does the reverse lookup, from tag string to
 * resource id, through InnerLayoutIdLookup. Both tables are filled in static initializers and must
 * list the same ten resources; layouts this class does not know yield null or 0, which leaves them
 * to the mappers returned by collectDependencies.
 */
package app.binding.cp;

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

import app.ui.databinding.layout.ToolbarRecyclerConstraintBinding;
import app.ui.databinding.layout.TextLoadingImageLayoutBinding;
import app.ui.databinding.layout.ShapeImageLottieLayoutBinding;
import app.ui.databinding.layout.LottieConstraintLayoutBinding;
import app.ui.databinding.layout.ToolbarRecyclerLayoutBinding;
import app.ui.databinding.layout.ImageLinearLayoutBinding;
import app.ui.databinding.layout.ProviderDetailBinding;
import app.ui.databinding.layout.ProviderAdBinding;

public class CpBinderMapper extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can
   * only mean the layout does not belong to this mapper.
   */
  private static final int LAYOUT_CCPADAPTERWALLPAPER = 1;

  private static final int LAYOUT_CCPCOREDIALOGSET = 2;

  private static final int LAYOUT_CCPCOREFRAGMENTPREVIEW = 3;

  private static final int LAYOUT_CCPCOREVIEWLOADING = 4;

  private static final int LAYOUT_CCPVIEWLOADIMAGE = 5;

  private static final int LAYOUT_CWPCOREFRAGMENTDETAIL = 6;

  private static final int LAYOUT_CWPCOREFRAGMENTHOME = 7;

  private static final int LAYOUT_CWPCOREPROVIDERAD = 8;

  private static final int LAYOUT_CWPCOREPROVIDERDETAIL = 9;

  private static final int LAYOUT_CWPCOREPROVIDERITEM = 10;

  /**
   * Keyed by layout resource id, and each value is one of the ten LAYOUT_ constants above. Adding
   * a layout needs an entry here, a case in getDataBinder and a tag entry in InnerLayoutIdLookup,
   * or the lookups disagree.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(10);

  static {
    layoutIds.put(R.layout.kq8, LAYOUT_CCPADAPTERWALLPAPER);
    layoutIds.put(R.layout.t38, LAYOUT_CCPCOREDIALOGSET);
    layoutIds.put(R.layout.cnw, LAYOUT_CCPCOREFRAGMENTPREVIEW);
    layoutIds.put(R.layout.hdo, LAYOUT_CCPCOREVIEWLOADING);
    layoutIds.put(R.layout.iil, LAYOUT_CCPVIEWLOADIMAGE);
    layoutIds.put(R.layout.u0q, LAYOUT_CWPCOREFRAGMENTDETAIL);
    layoutIds.put(R.layout.fty, LAYOUT_CWPCOREFRAGMENTHOME);
    layoutIds.put(R.layout.f9w, LAYOUT_CWPCOREPROVIDERAD);
    layoutIds.put(R.layout.q7o, LAYOUT_CWPCOREPROVIDERDETAIL);
    layoutIds.put(R.layout.zii, LAYOUT_CWPCOREPROVIDERITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.binding.core.BindingMapper());
    result.add(new app.databinding.mapper.AppDataBinderMapper());
    result.add(new app.databinding.feature.LibraryDataBinderMapper());
    result.add(new app.databinding.base.AppDataBinderMapper());
    result.add(new app.common.item.CommonBinderMapper());
    result.add(new app.module.binding.AppDataBinderMapper());
    result.add(new app.library.binding.AppDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0, which skips the whole block and falls through to return null.
    // Example: R.layout.t38 gives 2, which selects the LAYOUT_CCPCOREDIALOGSET case and, with a
    // matching tag, a TextImageLinearLayoutBinding.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root with no tag cannot be matched to its layout, so this throws instead of returning
      // null, which would read as "not my layout".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CCPADAPTERWALLPAPER: {
          // The tag must equal this exact string; a root carrying any other tag ends in the
          // IllegalArgumentException below rather than in a binding of the wrong type.
          if ("layout/c_cp_adapter_wallpaper_0".equals(tag)) {
            return new app.ui.databinding.layout.ImageViewOnlyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for c_cp_adapter_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_CCPCOREDIALOGSET: {
          if ("layout/c_cp_core_dialog_set_0".equals(tag)) {
            return new app.ui.databinding.layout.TextImageLinearLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for c_cp_core_dialog_set is invalid. Received: " + tag);
        }
        case  LAYOUT_CCPCOREFRAGMENTPREVIEW: {
          if ("layout/c_cp_core_fragment_preview_0".equals(tag)) {
            return new TextLoadingImageLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for c_cp_core_fragment_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_CCPCOREVIEWLOADING: {
          if ("layout/c_cp_core_view_loading_0".equals(tag)) {
            return new LottieConstraintLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for c_cp_core_view_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_CCPVIEWLOADIMAGE: {
          if ("layout/c_cp_view_load_image_0".equals(tag)) {
            return new ShapeImageLottieLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for c_cp_view_load_image is invalid. Received: " + tag);
        }
        case  LAYOUT_CWPCOREFRAGMENTDETAIL: {
          if ("layout/c_wp_core_fragment_detail_0".equals(tag)) {
            return new ToolbarRecyclerConstraintBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for c_wp_core_fragment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_CWPCOREFRAGMENTHOME: {
          if ("layout/c_wp_core_fragment_home_0".equals(tag)) {
            return new ToolbarRecyclerLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for c_wp_core_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_CWPCOREPROVIDERAD: {
          if ("layout/c_wp_core_provider_ad_0".equals(tag)) {
            return new ProviderAdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for c_wp_core_provider_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_CWPCOREPROVIDERDETAIL: {
          if ("layout/c_wp_core_provider_detail_0".equals(tag)) {
            return new ProviderDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for c_wp_core_provider_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_CWPCOREPROVIDERITEM: {
          if ("layout/c_wp_core_provider_item_0".equals(tag)) {
            return new ImageLinearLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for c_wp_core_provider_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from layoutIds.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both yield 0, the same "not found" value that layoutIds uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, mapping to "_all"; SparseArray.get returns null for any other id.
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
    // No case builds a binding from a view array, so after the tag check this overload returns
    // null for every layout.
    return null;
  }

  public static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry, so id 0 is the only variable id this mapper can name.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Reverse of layoutIds, keyed by the tag string a root view carries; each key must equal the
     * string tested in the matching getDataBinder case.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/c_cp_adapter_wallpaper_0", R.layout.kq8);
      sKeys.put("layout/c_cp_core_dialog_set_0", R.layout.t38);
      sKeys.put("layout/c_cp_core_fragment_preview_0", R.layout.cnw);
      sKeys.put("layout/c_cp_core_view_loading_0", R.layout.hdo);
      sKeys.put("layout/c_cp_view_load_image_0", R.layout.iil);
      sKeys.put("layout/c_wp_core_fragment_detail_0", R.layout.u0q);
      sKeys.put("layout/c_wp_core_fragment_home_0", R.layout.fty);
      sKeys.put("layout/c_wp_core_provider_ad_0", R.layout.f9w);
      sKeys.put("layout/c_wp_core_provider_detail_0", R.layout.q7o);
      sKeys.put("layout/c_wp_core_provider_item_0", R.layout.zii);
    }
  }
}
