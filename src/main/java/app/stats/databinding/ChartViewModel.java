/*
 * Maps layout resource ids to the four binding implementations in this package. getDataBinder
 * turns a layout id into a local constant through layoutIds, requires the inflated root to carry a
 * tag equal to an expected string for that layout, and only then builds the matching binding; a
 * missing or different tag throws. getLayoutId runs the other way, from a tag name to a layout id
 * through LayoutIdMap, and convertBrIdToString reads BrIdNames. collectDependencies lists five
 * further mappers.
 */
package app.stats.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.bindings.CardStatsBindingImpl;
import app.databinding.bindings.ChartItemBindingImpl;
import app.databinding.bindings.StatsItemBindingImpl;
import app.databinding.bindings.TextListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChartViewModel extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for an absent key, which
   * getDataBinder reads as a layout this mapper does not handle.
   */
  private static final int LAYOUT_CARDSTATS = 1;

  private static final int LAYOUT_TEXTLISTITEM = 2;

  private static final int LAYOUT_CHARTSTATS = 3;

  private static final int LAYOUT_CHARTITEM = 4;

  /**
   * Capacity 4 matches the four layouts registered below.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    layoutIds.put(com.ginkgo.android.R.layout.zjd, LAYOUT_CARDSTATS);
    layoutIds.put(com.ginkgo.android.R.layout.vlh, LAYOUT_TEXTLISTITEM);
    layoutIds.put(com.ginkgo.android.R.layout.bdw, LAYOUT_CHARTSTATS);
    layoutIds.put(com.ginkgo.android.R.layout.gk1, LAYOUT_CHARTITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.binding.core.BindingMapper());
    result.add(new app.binding.mapper4.AppDataBinderMapper());
    result.add(new app.binding.ui.AppDataBinderMapper());
    result.add(new app.common.binding.CommonBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id other than 0, the only key in BrIdNames.
    String id = BrIdNames.namesById.get(localId);
    return id;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.bdw yields 3, while an unregistered layout yields 0 and falls through to
    // return null.
    int id = layoutIds.get(layoutId);
    if(id > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be checked against the expected string, so it fails before any
      // binding is built.
      if(tag == null) {
        throw new RuntimeException(app.codec2.DecryptKt.decryptString(new byte[]{}, 53));
      }
      switch(id) {
        case  LAYOUT_CARDSTATS: {
          // The tag is the argument of equals, so a tag that is not an equal String fails the
          // check and reaches the throw with the tag appended to the message.
          if(com.tk.pws.StringDecoder.decode(new byte[]{}, 112).equals(tag)) {
            return new CardStatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(com.tk.pws.StringDecoder.decode(new byte[]{}, 235) + tag);
        }
        case  LAYOUT_TEXTLISTITEM: {
          if(com.tk.pws.StringDecoder.decode(new byte[]{}, 96).equals(tag)) {
            return new TextListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(app.codec2.DecryptKt.decryptString(new byte[]{}, 5) + tag);
        }
        case  LAYOUT_CHARTSTATS: {
          // LAYOUT_CHARTSTATS builds StatsItemBindingImpl; the LineChart binding is built under
          // LAYOUT_CHARTITEM.
          if(com.tk.pws.StringDecoder.decode(new byte[]{}, 91).equals(tag)) {
            return new StatsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(com.tk.pws.StringDecoder.decode(new byte[]{}, 140) + tag);
        }
        case  LAYOUT_CHARTITEM: {
          if(com.tk.pws.StringDecoder.decode(new byte[]{}, 125).equals(tag)) {
            return new ChartItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(com.tk.pws.StringDecoder.decode(new byte[]{}, 225) + tag);
        }
      }
    }
    // Reached only for layouts absent from layoutIds.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown name.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.idsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int layoutId) {
    // Multi-root overload: after the null or empty guard it only checks that the first view of a
    // registered layout has a tag, and returns null in every case that does not throw.
    if(view == null || view.length == 0) {
      return null;
    }
    int id = layoutIds.get(layoutId);
    if(id > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException(com.tk.pws.StringDecoder.decode(new byte[]{}, 213));
      }
    }
    return null;
  }

  public static class LayoutIdMap {

    /**
     * Names to layout ids, the opposite direction from layoutIds; getLayoutId reads it.
     */
    public static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(4);

    static {
      idsByName.put(com.tk.pws.StringDecoder.decode(new byte[]{}, 156), com.ginkgo.android.R.layout.zjd);
      idsByName.put(com.tk.pws.StringDecoder.decode(new byte[]{}, 252), com.ginkgo.android.R.layout.vlh);
      idsByName.put(app.codec2.DecryptKt.decryptString(new byte[]{}, 228), com.ginkgo.android.R.layout.bdw);
      idsByName.put(com.tk.pws.StringDecoder.decode(new byte[]{}, 242), com.ginkgo.android.R.layout.gk1);
    }
  }

  public static class BrIdNames {

    /**
     * Holds a single entry, under id 0.
     */
    public static final SparseArray<String> namesById = new SparseArray<String>(1);

    static {
      namesById.put(0, com.tk.pws.StringDecoder.decode(new byte[]{}, 110));
    }
  }
}
