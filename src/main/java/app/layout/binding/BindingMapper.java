/*
 * Resolves layout resource ids to generated view-binding classes for data binding. A layout id is
 * first translated through layoutIds into a local index from 1 to 5. getDataBinder then compares
 * the root view's tag with the string expected for that layout before building the binding.
 * getLayoutId does the reverse lookup from a tag name to a layout id through LayoutIdMap, and
 * convertBrIdToString reads BrIdMap. collectDependencies supplies the other mappers consulted
 * alongside this one.
 */
package app.layout.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.codec2.DecryptKt;

import com.tk.pws.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BindingMapper extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are the case numbers used in getDataBinder. A missing
   * key reads back as 0, which is why callers test for a value above 0.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(5);

  static {
    layoutIds.put(com.ginkgo.android.R.layout.b80, 1);
    layoutIds.put(com.ginkgo.android.R.layout.u56, 2);
    layoutIds.put(com.ginkgo.android.R.layout.a0d, 3);
    layoutIds.put(com.ginkgo.android.R.layout.hfr, 4);
    layoutIds.put(com.ginkgo.android.R.layout.m6k, 5);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.binding.core.CoreBinderMapper());
    result.add(new app.binding.mapper4.AppDataBinderMapper());
    result.add(new app.databinding.feature.LibraryDataBinderMapper());
    result.add(new app.binding.shared.SharedDataBinderMapper());
    result.add(new app.common.core.CommonBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, an id not in layoutIds yields 0, skips the switch, and the method returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag identifies which layout the view was inflated from. Without one no binding can be
      // chosen, so a missing tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 49));
      }
      switch(localizedLayoutId) {
        case  1: {
          if (StringDecoder.decrypt(new byte[]{}, 126).equals(tag)) {
            return new app.ui.databinding3.CoordinatorBannerBinding(bindingComponent, view);
          }
          // A tag that differs from the expected one throws, and the message ends with the actual
          // tag. Every case below follows the same pattern.
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 113) + tag);
        }
        case  2: {
          if (StringDecoder.decrypt(new byte[]{}, 220).equals(tag)) {
            return new app.ui.databinding3.NestedScrollInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decrypt(new byte[]{}, 90) + tag);
        }
        case  3: {
          if (StringDecoder.decode(new byte[]{}, 149).equals(tag)) {
            return new app.ui.databinding3.SsKycBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 58) + tag);
        }
        case  4: {
          if (StringDecoder.decrypt(new byte[]{}, 155).equals(tag)) {
            return new app.ui.databinding3.NestedScrollTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 130) + tag);
        }
        case  5: {
          if (StringDecoder.decode(new byte[]{}, 34).equals(tag)) {
            return new app.ui.databinding3.ToolbarPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decrypt(new byte[]{}, 2) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty input returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout only the first view's tag is checked. When a tag is present, the method
      // still falls through to return null, since no binding is built from several views here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decrypt(new byte[]{}, 175));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown name, so callers cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.idByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, the only key set in BrIdMap.
    String tmpVal = BrIdMap.namesById.get(localId);
    return tmpVal;
  }

  public static class LayoutIdMap {
    /**
     * Keys are tag names and values are the same five layout ids that key layoutIds.
     */
    public static final HashMap<String,Integer> idByName = new HashMap<String, Integer>(5);

    static {
      idByName.put(StringDecoder.decrypt(new byte[]{}, 103), com.ginkgo.android.R.layout.b80);
      idByName.put(StringDecoder.decrypt(new byte[]{}, 212), com.ginkgo.android.R.layout.u56);
      idByName.put(StringDecoder.decode(new byte[]{}, 41), com.ginkgo.android.R.layout.a0d);
      idByName.put(StringDecoder.decode(new byte[]{}, 163), com.ginkgo.android.R.layout.hfr);
      idByName.put(StringDecoder.decode(new byte[]{}, 213), com.ginkgo.android.R.layout.m6k);
    }

  }

  public static class BrIdMap {
    /**
     * Holds a single entry, under id 0.
     */
    public static final SparseArray<String> namesById = new SparseArray<String>(1);

    static {
      namesById.put(0, StringDecoder.decode(new byte[]{}, 129));
    }
  }
}
