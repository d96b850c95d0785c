/*
 * Tells the data binding library how to create bindings for two app layouts and which other
 * mappers to consult for all other layouts. A layout resource id is first translated through a
 * small table into a local id. The root view's tag must then equal the string expected for that
 * layout before the matching implementation class is built. Two static lookup tables answer the
 * reverse queries: tag string to layout id, and binding-resource id to name.
 */
package app.view.databinding.mapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.ginkgo.android.R;
import com.tk.pws.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.feature.ui.FeatureUiBinderMapper;
import app.codec2.DecryptKt;
import app.monitor.core.GeneratedDataBinderMapper;
import app.databinding.layout.DscBindingImpl;
import app.databinding.layout.Re1BindingImpl;
import app.view.databinding.shared.AppDataBinderMapper;

/**
 * 自定义 DataBinderMapper，用于管理布局绑定类
 */
public class LayoutBinderMapper extends DataBinderMapper {

  private static final int DSC_LAYOUT_ID = 1;

  private static final int DETAIL_LAYOUT_ID = 2;

  /**
   * Holds both layouts. SparseIntArray.get returns 0 for an absent key, which is why the local ids
   * start at 1.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.dsc, DSC_LAYOUT_ID);
    layoutIds.put(R.layout.re1, DETAIL_LAYOUT_ID);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The library asks each of these eight mappers in turn for any layout this class does not
    // recognise.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new DataBinderMapperImpl());
    result.add(new app.modules.ui.binding.base.BaseBinderMapper());
    result.add(new app.modules.ui.binding.common.CommonBinderMapper());
    result.add(new app.modules.ui.binding.widget.WidgetBinderMapper());
    result.add(new app.feature.core.FeatureBinderMapper());
    result.add(new FeatureUiBinderMapper());
    result.add(new GeneratedDataBinderMapper());
    result.add(new AppDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Returns null for any id outside 0 to 3, because SparseArray.get yields null for absent keys.
    return BrIdLookup.brIdMap.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.dsc maps to 1 and picks the first case, while an unrelated layout maps
    // to 0, skips the block, and gets null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view without a tag cannot be matched to a layout variant, so binding fails
      // immediately with an exception.
      if (tag == null) {
        throw new RuntimeException(DecryptKt.decryptString(new byte[]{},189));
      }
      switch(localizedLayoutId) {
        case  DSC_LAYOUT_ID: {
          // The tag must equal exactly this layout's expected string. Any other tag raises
          // IllegalArgumentException with the tag appended to the message.
          if (!StringDecoder.decode(new byte[]{},30).equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},111) + tag);
          }
          return new DscBindingImpl(bindingComponent, view);
        }
        case  DETAIL_LAYOUT_ID: {
          if (!StringDecoder.decode(new byte[]{},125).equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},112) + tag);
          }
          return new Re1BindingImpl(bindingComponent, view);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null tag or an unknown tag, the same value that means no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returns null when there are no views. For a known layout, the first view must carry a tag,
    // or an exception is thrown.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{},227));
      }
    }
    return null;
  }

  public static class LayoutIdLookup {

    /**
     * Feeds getLayoutId. Each key is the tag string for one of the two layouts.
     */
    public static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(2);

    static {
      layoutIdMap.put(DecryptKt.decryptString(new byte[]{},231), Integer.valueOf(R.layout.dsc));
      layoutIdMap.put(DecryptKt.decryptString(new byte[]{},196), Integer.valueOf(R.layout.re1));
    }

    private LayoutIdLookup() {}
  }

  public static class BrIdLookup {

    /**
     * Indexed by binding-resource id 0 to 3 and read by convertBrIdToString.
     */
    public static final SparseArray<String> brIdMap = new SparseArray<String>(4);

    static {
      brIdMap.put(0, StringDecoder.decode(new byte[]{},110));
      brIdMap.put(1, DecryptKt.decryptString(new byte[]{},82));
      brIdMap.put(2, StringDecoder.decode(new byte[]{},46));
      brIdMap.put(3, DecryptKt.decryptString(new byte[]{},148));
    }

    private BrIdLookup() {}
  }
}
