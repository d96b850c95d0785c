/*
 * Routes Android data-binding requests for seventeen layouts to their generated binding classes.
 * getDataBinder first turns a layout resource id into a local index from 1 to 17 through
 * SPARSE_LAYOUT_IDS. It then checks the root view's tag against the expected string for that index
 * before it builds the matching binding. The nested lookups work in the other directions:
 * BrIdLookup turns a binding variable id into its name, and LayoutIdLookup turns a tag string back
 * into a layout resource id. collectDependencies supplies the other mappers that resolve layouts
 * this class does not own, and all tables are filled by static initializers when their class
 * loads.
 */
package app.core.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tk.pws.StringDecoder;

import app.codec2.DecryptKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ui.databinding.layout.CardInfoBindingImpl;
import ui.databinding.layout.Layout10Binding;
import ui.databinding.layout.Layout11Binding;
import ui.databinding.layout.Layout12Binding;
import ui.databinding.layout.Layout13Binding;
import ui.databinding.layout.Layout14Binding;
import ui.databinding.layout.Layout15Binding;
import ui.databinding.layout.Layout16Binding;
import ui.databinding.layout.Layout17Binding;
import ui.databinding.layout.Layout1Binding;
import ui.databinding.layout.Layout3Binding;
import ui.databinding.layout.Layout4Binding;
import ui.databinding.layout.Layout5Binding;
import ui.databinding.layout.Layout7Binding;
import ui.databinding.layout.Layout8Binding;
import app.core.ui.layout.Layout9Binding;
import ui.databinding.layout.ListDetailBindingImpl;

/**
 * Owns only the layouts registered in SPARSE_LAYOUT_IDS and LayoutIdLookup. For any other layout
 * id it answers null or 0, so it does not claim layouts that belong to its dependencies.
 */
public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Local indexes start at 1 rather than 0 because SparseIntArray.get returns 0 for a missing key,
   * and getDataBinder reads 0 as "not one of these layouts".
   */
  private static final int LAYOUT_ID_1 = 1;

  private static final int LAYOUT_ID_2 = 2;

  private static final int LAYOUT_ID_3 = 3;

  private static final int LAYOUT_ID_4 = 4;

  private static final int LAYOUT_ID_5 = 5;

  private static final int LAYOUT_ID_6 = 6;

  private static final int LAYOUT_ID_7 = 7;

  private static final int LAYOUT_ID_8 = 8;

  private static final int LAYOUT_ID_9 = 9;

  private static final int LAYOUT_ID_10 = 10;

  private static final int LAYOUT_ID_11 = 11;

  private static final int LAYOUT_ID_12 = 12;

  private static final int LAYOUT_ID_13 = 13;

  private static final int LAYOUT_ID_14 = 14;

  private static final int LAYOUT_ID_15 = 15;

  private static final int LAYOUT_ID_16 = 16;

  private static final int LAYOUT_ID_17 = 17;

  // Maps each layout resource id to its internal index used by getDataBinder
  private static final SparseIntArray SPARSE_LAYOUT_IDS;

  static {
    // The capacity of 17 matches the seventeen puts below. Each resource id must map to one index;
    // a repeated key would silently replace the earlier mapping and leave one binding unreachable.
    SPARSE_LAYOUT_IDS = new SparseIntArray(17);
    SPARSE_LAYOUT_IDS.put(com.ginkgo.android.R.layout.n1c, LAYOUT_ID_1);
    SPARSE_LAYOUT_IDS.put(com.ginkgo.android.R.layout.n31, LAYOUT_ID_2);
    SPARSE_LAYOUT_IDS.put(com.ginkgo.android.R.layout.q0q, LAYOUT_ID_3);
    SPARSE_LAYOUT_IDS.put(com.ginkgo.android.R.layout.ywq, LAYOUT_ID_4);
    SPARSE_LAYOUT_IDS.put(com.ginkgo.android.R.layout.f5p, LAYOUT_ID_5);
    SPARSE_LAYOUT_IDS.put(com.ginkgo.android.R.layout.te7, LAYOUT_ID_6);
    SPARSE_LAYOUT_IDS.put(com.ginkgo.android.R.layout.hes, LAYOUT_ID_7);
    SPARSE_LAYOUT_IDS.put(com.ginkgo.android.R.layout.xuy, LAYOUT_ID_8);
    SPARSE_LAYOUT_IDS.put(com.ginkgo.android.R.layout.xm6, LAYOUT_ID_9);
    SPARSE_LAYOUT_IDS.put(com.ginkgo.android.R.layout.hz0, LAYOUT_ID_10);
    SPARSE_LAYOUT_IDS.put(com.ginkgo.android.R.layout.ilq, LAYOUT_ID_11);
    SPARSE_LAYOUT_IDS.put(com.ginkgo.android.R.layout.ile, LAYOUT_ID_12);
    SPARSE_LAYOUT_IDS.put(com.ginkgo.android.R.layout.bjc, LAYOUT_ID_13);
    SPARSE_LAYOUT_IDS.put(com.ginkgo.android.R.layout.wgp, LAYOUT_ID_14);
    SPARSE_LAYOUT_IDS.put(com.ginkgo.android.R.layout.n0a, LAYOUT_ID_15);
    SPARSE_LAYOUT_IDS.put(com.ginkgo.android.R.layout.lcu, LAYOUT_ID_16);
    SPARSE_LAYOUT_IDS.put(com.ginkgo.android.R.layout.okw, LAYOUT_ID_17);
  }

  /**
   * Builds a new list of nine mappers on each call, so callers never share a list. Layouts
   * declared in those modules and libraries are resolved by them, not by the switch in
   * getDataBinder.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.feature.shared.binding.base.BaseBinderMapper());
    result.add(new app.feature.shared.binding.extension.ExtensionBinderMapper());
    result.add(new app.feature.shared.binding.support.SupportBinderMapper());
    result.add(new app.core.base.CoreBinderMapper());
    result.add(new app.core.widget.WidgetBinderMapper());
    result.add(new app.monitor.core.GeneratedDataBinderMapper());
    result.add(new app.monitor.module.view.ViewBinderMapper());
    result.add(new app.monitor.module.common.CommonBinderMapper());
    return result;
  }

  /**
   * Returns null for a layout id it does not know. For a known id it needs a non-null tag equal to
   * that index's expected string, and throws otherwise. For example, R.layout.n31 maps to index 2,
   * so a view whose tag equals the case 2 string gets a new CardInfoBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view,
      int layoutId) {
    // A layout id with no entry yields 0, which skips the whole block and falls through to the
    // final null.
    int localizedLayoutId = SPARSE_LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag can never match any case, so it fails here with a RuntimeException
      // before the switch runs.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 128));
      }
      // Each case calls equals on the expected String and passes the tag, so a tag that is not a
      // String, or differs by a single character, fails the check and reaches that case's throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ID_1: {
          if (StringDecoder.decryptString(new byte[]{}, 179).equals(tag)) {
            // Most cases build a LayoutNBinding class, but cases 2 and 6 build the Impl classes,
            // so the index-to-class pairing must be checked case by case when editing.
            return new Layout1Binding(mBindingComponent, view);
          }
          // The message string is joined with the tag through string concatenation, so the actual
          // tag value appears in the exception text.
          throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 158) + tag);
        }
        case  LAYOUT_ID_2: {
          if (StringDecoder.decryptString(new byte[]{}, 181).equals(tag)) {
            return new CardInfoBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException(DecryptKt.decryptString(new byte[]{}, 177) + tag);
        }
        case  LAYOUT_ID_3: {
          if (StringDecoder.decryptString(new byte[]{}, 18).equals(tag)) {
            return new Layout3Binding(mBindingComponent, view);
          }
          throw new IllegalArgumentException(DecryptKt.decryptString(new byte[]{}, 175) + tag);
        }
        case  LAYOUT_ID_4: {
          if (StringDecoder.decryptString(new byte[]{}, 187).equals(tag)) {
            return new Layout4Binding(mBindingComponent, view);
          }
          throw new IllegalArgumentException(DecryptKt.decryptString(new byte[]{}, 171) + tag);
        }
        case  LAYOUT_ID_5: {
          if (DecryptKt.decryptString(new byte[]{}, 141).equals(tag)) {
            return new Layout5Binding(mBindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 75) + tag);
        }
        case  LAYOUT_ID_6: {
          if (StringDecoder.decryptString(new byte[]{}, 173).equals(tag)) {
            return new ListDetailBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException(DecryptKt.decryptString(new byte[]{}, 172) + tag);
        }
        case  LAYOUT_ID_7: {
          if (StringDecoder.decryptString(new byte[]{}, 24).equals(tag)) {
            return new Layout7Binding(mBindingComponent, view);
          }
          throw new IllegalArgumentException(DecryptKt.decryptString(new byte[]{}, 127) + tag);
        }
        case  LAYOUT_ID_8: {
          if (StringDecoder.decryptString(new byte[]{}, 141).equals(tag)) {
            return new Layout8Binding(mBindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 193) + tag);
        }
        case  LAYOUT_ID_9: {
          if (DecryptKt.decryptString(new byte[]{}, 204).equals(tag)) {
            return new Layout9Binding(mBindingComponent, view);
          }
          throw new IllegalArgumentException(DecryptKt.decryptString(new byte[]{}, 64) + tag);
        }
        case  LAYOUT_ID_10: {
          if (DecryptKt.decryptString(new byte[]{}, 99).equals(tag)) {
            return new Layout10Binding(mBindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 162) + tag);
        }
        case  LAYOUT_ID_11: {
          if (StringDecoder.decryptString(new byte[]{}, 196).equals(tag)) {
            return new Layout11Binding(mBindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 26) + tag);
        }
        case  LAYOUT_ID_12: {
          if (StringDecoder.decryptString(new byte[]{}, 38).equals(tag)) {
            return new Layout12Binding(mBindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 137) + tag);
        }
        case  LAYOUT_ID_13: {
          if (StringDecoder.decryptString(new byte[]{}, 183).equals(tag)) {
            return new Layout13Binding(mBindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 96) + tag);
        }
        case  LAYOUT_ID_14: {
          if (StringDecoder.decryptString(new byte[]{}, 156).equals(tag)) {
            return new Layout14Binding(mBindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 31) + tag);
        }
        case  LAYOUT_ID_15: {
          if (DecryptKt.decryptString(new byte[]{}, 231).equals(tag)) {
            return new Layout15Binding(mBindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 229) + tag);
        }
        case  LAYOUT_ID_16: {
          if (DecryptKt.decryptString(new byte[]{}, 45).equals(tag)) {
            return new Layout16Binding(mBindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 115) + tag);
        }
        case  LAYOUT_ID_17: {
          if (DecryptKt.decryptString(new byte[]{}, 110).equals(tag)) {
            return new Layout17Binding(mBindingComponent, view);
          }
          throw new IllegalArgumentException(DecryptKt.decryptString(new byte[]{}, 32) + tag);
        }
      }
    }
    // Every index from 1 to 17 has a case that either returns or throws. This line is therefore
    // reached only when the layout id was absent from SPARSE_LAYOUT_IDS.
    return null;
  }

  /**
   * SparseArray.get returns null for an id with no entry, so only ids 0 through 5 produce a name.
   */
  @Override
  public String convertBrIdToString(int id) {
    return BrIdLookup.BR_NAMES.get(id);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same "no layout" value that a missing map entry gives below.
    if (tag == null) {
      return 0;
    }
    // The Integer is checked before it is unboxed; unboxing a missing entry directly would throw a
    // NullPointerException.
    final Integer tmpVal = LayoutIdLookup.LAYOUT_IDS_BY_NAME.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for bindings spread over several root views. It returns null for a null or empty
   * array, and for a known layout id it checks only the first view's tag, throwing if that tag is
   * null. Every path that does not throw ends in null, so no binding object is built here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views,
      int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    // Uses the same greater-than-zero test as the single-view method, so an unknown layout id
    // skips the tag check entirely.
    if(SPARSE_LAYOUT_IDS.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 180));
      }
    }
    return null;
  }

  /**
   * Six variable names keyed 0 to 5, filled once when the class loads. The private constructor
   * keeps the holder from being instantiated.
   */
  public static class BrIdLookup {
    public static final SparseArray<String> BR_NAMES = new SparseArray<String>(6);

    static {
      BR_NAMES.put(0, DecryptKt.decryptString(new byte[]{}, 43));
      BR_NAMES.put(1, StringDecoder.decryptString(new byte[]{}, 43));
      BR_NAMES.put(2, StringDecoder.decryptString(new byte[]{}, 255));
      BR_NAMES.put(3, StringDecoder.decryptString(new byte[]{}, 125));
      BR_NAMES.put(4, DecryptKt.decryptString(new byte[]{}, 85));
      BR_NAMES.put(5, DecryptKt.decryptString(new byte[]{}, 120));
    }

    private BrIdLookup() {}
  }

  /**
   * Reverse of SPARSE_LAYOUT_IDS: seventeen tag strings, each mapped to one of the same layout
   * resource ids. getLayoutId reads it to find a resource id, which getDataBinder can then resolve
   * to a binding.
   */
  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> LAYOUT_IDS_BY_NAME = new HashMap<String, Integer>(17);

    static {
      // A repeated key string among these puts would overwrite the earlier entry, leaving that
      // layout unreachable by tag through getLayoutId.
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decryptString(new byte[]{}, 16), com.ginkgo.android.R.layout.n1c);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decryptString(new byte[]{}, 170), com.ginkgo.android.R.layout.n31);
      LAYOUT_IDS_BY_NAME.put(DecryptKt.decryptString(new byte[]{}, 24), com.ginkgo.android.R.layout.q0q);
      LAYOUT_IDS_BY_NAME.put(DecryptKt.decryptString(new byte[]{}, 230), com.ginkgo.android.R.layout.ywq);
      LAYOUT_IDS_BY_NAME.put(DecryptKt.decryptString(new byte[]{}, 226), com.ginkgo.android.R.layout.f5p);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decryptString(new byte[]{}, 14), com.ginkgo.android.R.layout.te7);
      LAYOUT_IDS_BY_NAME.put(DecryptKt.decryptString(new byte[]{}, 94), com.ginkgo.android.R.layout.hes);
      LAYOUT_IDS_BY_NAME.put(DecryptKt.decryptString(new byte[]{}, 164), com.ginkgo.android.R.layout.xuy);
      LAYOUT_IDS_BY_NAME.put(DecryptKt.decryptString(new byte[]{}, 53), com.ginkgo.android.R.layout.xm6);
      LAYOUT_IDS_BY_NAME.put(DecryptKt.decryptString(new byte[]{}, 248), com.ginkgo.android.R.layout.hz0);
      LAYOUT_IDS_BY_NAME.put(DecryptKt.decryptString(new byte[]{}, 1), com.ginkgo.android.R.layout.ilq);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decryptString(new byte[]{}, 28), com.ginkgo.android.R.layout.ile);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decryptString(new byte[]{}, 151), com.ginkgo.android.R.layout.bjc);
      LAYOUT_IDS_BY_NAME.put(DecryptKt.decryptString(new byte[]{}, 171), com.ginkgo.android.R.layout.wgp);
      LAYOUT_IDS_BY_NAME.put(DecryptKt.decryptString(new byte[]{}, 240), com.ginkgo.android.R.layout.n0a);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decryptString(new byte[]{}, 13), com.ginkgo.android.R.layout.lcu);
      LAYOUT_IDS_BY_NAME.put(DecryptKt.decryptString(new byte[]{}, 83), com.ginkgo.android.R.layout.okw);
    }

    private LayoutIdLookup() {}
  }
}
