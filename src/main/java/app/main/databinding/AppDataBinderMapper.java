/*
 * Resolves data binding objects for this module's twelve layouts. The static block turns a layout
 * resource id into a local id from 1 to 12. getDataBinder switches on that local id, checks the
 * root view's tag against an expected string and builds the matching LayoutNBinding. getLayoutId
 * goes the other way, from a tag to a resource id through LayoutIdMap, and convertBrIdToString
 * reads variable names from BrIdMap. The lookup tables are filled once in static initializers, the
 * shown methods only read them, and collectDependencies supplies the other mappers this one is
 * combined with.
 */
package app.main.databinding;

import static com.tk.pws.StringCipher.decryptString;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;
import com.tk.pws.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.main.databinding.layout.Layout11Binding;
import app.main.databinding.layout.Layout10Binding;
import app.main.databinding.layout.Layout12Binding;
import app.main.databinding.layout.Layout7Binding;
import app.main.databinding.layout.Layout9Binding;
import app.main.databinding.layout.Layout8Binding;
import app.main.databinding.layout.Layout1Binding;
import app.main.databinding.layout.Layout4Binding;
import app.main.databinding.layout.Layout5Binding;
import app.main.databinding.layout.Layout6Binding;
import app.main.databinding.layout.Layout3Binding;
import app.main.databinding.layout.Layout2Binding;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Local ids are all positive because SparseIntArray.get returns 0 for an unregistered key, and
   * getDataBinder treats 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_ID_5 = 5;

  private static final int LAYOUT_ID_12 = 12;

  private static final int LAYOUT_ID_1 = 1;

  private static final int LAYOUT_ID_11 = 11;

  private static final int LAYOUT_ID_9 = 9;

  private static final int LAYOUT_ID_6 = 6;

  private static final int LAYOUT_ID_10 = 10;

  private static final int LAYOUT_ID_8 = 8;

  private static final int LAYOUT_ID_2 = 2;

  private static final int LAYOUT_ID_4 = 4;

  private static final int LAYOUT_ID_7 = 7;

  private static final int LAYOUT_ID_3 = 3;

  // Maps layout resource ids to the local ids used in getDataBinder.
  private static final SparseIntArray layoutIds = new SparseIntArray(12);

  static {
    // Each resource id gets a distinct local id, and the initial capacity of 12 matches the twelve
    // puts here.
    layoutIds.put(R.layout.b6l, LAYOUT_ID_1);
    layoutIds.put(R.layout.k9_, LAYOUT_ID_2);
    layoutIds.put(R.layout.h95, LAYOUT_ID_3);
    layoutIds.put(R.layout.s_b, LAYOUT_ID_4);
    layoutIds.put(R.layout.yg, LAYOUT_ID_5);
    layoutIds.put(R.layout.p2r, LAYOUT_ID_6);
    layoutIds.put(R.layout.c52, LAYOUT_ID_7);
    layoutIds.put(R.layout.blj, LAYOUT_ID_8);
    layoutIds.put(R.layout.pbr, LAYOUT_ID_9);
    layoutIds.put(R.layout.qib, LAYOUT_ID_10);
    layoutIds.put(R.layout.gss, LAYOUT_ID_11);
    layoutIds.put(R.layout.mg4, LAYOUT_ID_12);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added below, and the list keeps the order of the adds,
    // starting with the base adapters mapper from the data binding library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.library.ui.binding.base.BaseBinderMapper());
    result.add(new app.library.ui.binding.extra.ExtraBinderMapper());
    result.add(new app.library.ui.binding.widget.WidgetBinderMapper());
    result.add(new app.main.common.LayoutBinderMapper());
    result.add(new app.core.common.base.CoreDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that was never put, so only ids 0 and 1 yield a name
    // and any other id hands null to the caller.
    String tmpResult = BrIdMap.BR_NAMES.get(localId);
    return tmpResult;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout id missing from layoutIds yields 0, which skips the switch and reaches the final
    // return null. For example, R.layout.h95 gives 3 and selects the LAYOUT_ID_3 case.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Each binding is chosen by the root view's tag, so a null tag on a registered layout is
      // thrown as an error instead of falling through to null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(decryptString(new byte[]{}, 157));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ID_1: {
          // The tag must equal the expected string through equals. On a mismatch, the exception
          // message is another string from the decoder followed by the actual tag, so the
          // offending value appears in the message.
          if (StringDecoder.decryptString(new byte[]{}, 49).equals(tag)) {
            return new Layout1Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 220) + tag);
        }
        // Every remaining case follows the same check-then-build pattern, comparing the tag
        // against its own string from decryptString or StringDecoder.decryptString before
        // constructing its binding class.
        case  LAYOUT_ID_2: {
          if (decryptString(new byte[]{}, 196).equals(tag)) {
            return new Layout2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(decryptString(new byte[]{}, 190) + tag);
        }
        case  LAYOUT_ID_3: {
          if (StringDecoder.decryptString(new byte[]{}, 219).equals(tag)) {
            return new Layout3Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(decryptString(new byte[]{}, 42) + tag);
        }
        case  LAYOUT_ID_4: {
          if (StringDecoder.decryptString(new byte[]{}, 154).equals(tag)) {
            return new Layout4Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(decryptString(new byte[]{}, 20) + tag);
        }
        case  LAYOUT_ID_5: {
          if (decryptString(new byte[]{}, 104).equals(tag)) {
            return new Layout5Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 211) + tag);
        }
        case  LAYOUT_ID_6: {
          if (decryptString(new byte[]{}, 109).equals(tag)) {
            return new Layout6Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(decryptString(new byte[]{}, 175) + tag);
        }
        case  LAYOUT_ID_7: {
          if (StringDecoder.decryptString(new byte[]{}, 15).equals(tag)) {
            return new Layout7Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(decryptString(new byte[]{}, 251) + tag);
        }
        case  LAYOUT_ID_8: {
          if (decryptString(new byte[]{}, 173).equals(tag)) {
            return new Layout8Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(decryptString(new byte[]{}, 175) + tag);
        }
        case  LAYOUT_ID_9: {
          if (StringDecoder.decryptString(new byte[]{}, 192).equals(tag)) {
            return new Layout9Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 225) + tag);
        }
        case  LAYOUT_ID_10: {
          if (decryptString(new byte[]{}, 192).equals(tag)) {
            return new Layout10Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 47) + tag);
        }
        case  LAYOUT_ID_11: {
          if (StringDecoder.decryptString(new byte[]{}, 150).equals(tag)) {
            return new Layout11Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(decryptString(new byte[]{}, 155) + tag);
        }
        case  LAYOUT_ID_12: {
          if (StringDecoder.decryptString(new byte[]{}, 109).equals(tag)) {
            return new Layout12Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(decryptString(new byte[]{}, 70) + tag);
        }
      }
    }
    // Reached only for layout ids outside layoutIds, so a caller that combines mappers can try the
    // others, such as those from collectDependencies.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the lookup. An unknown tag also gives 0 because the boxed result
    // is checked for null, which also keeps the unboxing from throwing.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.LAYOUT_IDS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any index access, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. A null tag on a registered layout throws; otherwise the
      // method ends at return null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(decryptString(new byte[]{}, 189));
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  // BR ids to their variable names.
  public static class BrIdMap {
    /**
     * Holds exactly two entries, keyed 0 and 1, filled once by the static block below.
     */
    public static final SparseArray<String> BR_NAMES = new SparseArray<String>(2);

    static {
      BR_NAMES.put(0, decryptString(new byte[]{}, 117));
      BR_NAMES.put(1, StringDecoder.decryptString(new byte[]{}, 117));
    }

    /**
     * The private constructor stops instances of this holder; it is used only through its static
     * map.
     */
    private BrIdMap() {
    }
  }

  // Layout tags to their layout resource ids.
  public static class LayoutIdMap {
    /**
     * Values are the same resource ids registered in layoutIds, so a result from getLayoutId can
     * be passed to getDataBinder. If two decoder calls returned the same key, the later put would
     * replace the earlier entry.
     */
    public static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<String, Integer>(12);

    static {
      LAYOUT_IDS.put(StringDecoder.decryptString(new byte[]{}, 48), R.layout.b6l);
      LAYOUT_IDS.put(StringDecoder.decryptString(new byte[]{}, 251), R.layout.k9_);
      LAYOUT_IDS.put(decryptString(new byte[]{}, 180), R.layout.h95);
      LAYOUT_IDS.put(StringDecoder.decryptString(new byte[]{}, 231), R.layout.s_b);
      LAYOUT_IDS.put(decryptString(new byte[]{}, 102), R.layout.yg);
      LAYOUT_IDS.put(decryptString(new byte[]{}, 8), R.layout.p2r);
      LAYOUT_IDS.put(decryptString(new byte[]{}, 109), R.layout.c52);
      LAYOUT_IDS.put(decryptString(new byte[]{}, 157), R.layout.blj);
      LAYOUT_IDS.put(StringDecoder.decryptString(new byte[]{}, 142), R.layout.pbr);
      LAYOUT_IDS.put(decryptString(new byte[]{}, 144), R.layout.qib);
      LAYOUT_IDS.put(StringDecoder.decryptString(new byte[]{}, 211), R.layout.gss);
      LAYOUT_IDS.put(StringDecoder.decryptString(new byte[]{}, 3), R.layout.mg4);
    }

    /**
     * The private constructor stops instances of this holder; callers reach LAYOUT_IDS statically
     * through getLayoutId.
     */
    private LayoutIdMap() {
    }
  }
}
