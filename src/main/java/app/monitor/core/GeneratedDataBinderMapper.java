/*
 * Resolves Android data binding requests for six layouts. A layout resource id maps to a small
 * type code, the view's tag is checked against the tag expected for that code, and the matching
 * binding class is built. Layout names resolve back to resource ids through LayoutNameMap, and
 * binding-variable ids resolve to names through BrIdNameMap. All three tables are filled once in
 * static initializers. Layouts outside these tables yield null or 0, so the data binding library
 * can turn to the mappers returned by collectDependencies.
 */
package app.monitor.core;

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

import app.codec2.DecryptKt;
import app.core.common.AppDataBinderMapper;
import app.feature.FeatureDataBinderMapper;
import app.ui.binding.ConstraintItemBinding;
import app.ui.binding.LayoutBindingA;
import app.ui.binding.LayoutBindingB;
import app.ui.binding.LayoutBindingC;
import app.ui.binding.LayoutBindingD;
import app.ui.binding.LayoutBindingE;

public class GeneratedDataBinderMapper extends DataBinderMapper {
  /**
   * Type codes start at 1 because SparseIntArray.get returns 0 for a missing key, which leaves 0
   * to mean the layout is not handled here.
   */
  private static final int LAYOUT_TYPE_5 = 5;

  private static final int LAYOUT_TYPE_1 = 1;

  private static final int LAYOUT_TYPE_6 = 6;

  private static final int LAYOUT_TYPE_2 = 2;

  private static final int LAYOUT_TYPE_4 = 4;

  private static final int LAYOUT_TYPE_3 = 3;

  /**
   * Sized for the six layouts put in the static block below, and never written after class
   * initialization.
   */
  private static final SparseIntArray LAYOUT_TYPE_BY_ID = new SparseIntArray(6);

  static {
    LAYOUT_TYPE_BY_ID.put(R.layout.jx0, LAYOUT_TYPE_1);
    LAYOUT_TYPE_BY_ID.put(R.layout.g1_, LAYOUT_TYPE_2);
    LAYOUT_TYPE_BY_ID.put(R.layout.vqd, LAYOUT_TYPE_3);
    LAYOUT_TYPE_BY_ID.put(R.layout.m3y, LAYOUT_TYPE_4);
    LAYOUT_TYPE_BY_ID.put(R.layout.l_4, LAYOUT_TYPE_5);
    LAYOUT_TYPE_BY_ID.put(R.layout.iv5, LAYOUT_TYPE_6);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the seven mappers added; a fresh list with fresh mapper instances is
    // built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new FeatureDataBinderMapper());
    result.add(new app.databinding7.AppDataBinderMapper());
    result.add(new app.binding.base.LayoutBinderMapper());
    result.add(new app.databinding.AppDataBinderMapper());
    result.add(new app.binding.mapper2.LayoutBinderMapper());
    result.add(new AppDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id other than 0 to 3, the only keys BrIdNameMap holds.
    String localizedName = BrIdNameMap.NAMES_BY_BR_ID.get(localId);
    return localizedName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layout id reads back as 0, fails the check below and falls through to return
    // null; for example, an id from another module gives 0 and then null.
    int localizedLayoutId = LAYOUT_TYPE_BY_ID.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is the only way to verify which layout variant was inflated, so a view without one
      // fails at once with a RuntimeException.
      if(tag == null) {
        throw new RuntimeException(DecryptKt.decryptString(new byte[]{}, 103));
      }
      switch(localizedLayoutId) {
        // Each case accepts only the exact tag string expected for its layout; any other tag
        // throws IllegalArgumentException with the offending tag appended to the message.
        case  LAYOUT_TYPE_1: {
          if (StringDecoder.decrypt(new byte[]{}, 4).equals(tag)) {
            return new LayoutBindingA(component, view);
          }
          throw new IllegalArgumentException(DecryptKt.decryptString(new byte[]{}, 237) + tag);
        }
        case  LAYOUT_TYPE_2: {
          if (StringDecoder.decrypt(new byte[]{}, 96).equals(tag)) {
            return new LayoutBindingB(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decrypt(new byte[]{}, 52) + tag);
        }
        case  LAYOUT_TYPE_3: {
          if (StringDecoder.decrypt(new byte[]{}, 138).equals(tag)) {
            return new LayoutBindingC(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decrypt(new byte[]{}, 214) + tag);
        }
        case  LAYOUT_TYPE_4: {
          if (DecryptKt.decryptString(new byte[]{}, 49).equals(tag)) {
            return new LayoutBindingD(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decrypt(new byte[]{}, 8) + tag);
        }
        case  LAYOUT_TYPE_5: {
          if (DecryptKt.decryptString(new byte[]{}, 61).equals(tag)) {
            return new LayoutBindingE(component, view);
          }
          throw new IllegalArgumentException(DecryptKt.decryptString(new byte[]{}, 102) + tag);
        }
        case  LAYOUT_TYPE_6: {
          if (DecryptKt.decryptString(new byte[]{}, 225).equals(tag)) {
            return new ConstraintItemBinding(component, view);
          }
          throw new IllegalArgumentException(DecryptKt.decryptString(new byte[]{}, 79) + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not own the layout.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null name and an unknown name both map to 0, which is never a valid resource id.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutNameMap.LAYOUT_IDS_BY_NAME.get(tag);
    // The null check avoids unboxing a missing entry, which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array has no root view to inspect, so nothing is bound.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_TYPE_BY_ID.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a registered layout whose first view has no tag
      // throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decrypt(new byte[]{}, 88));
      }
    }
    return null;
  }

  /**
   * Reverse direction of LAYOUT_TYPE_BY_ID: maps a tag name for each of the same six layouts to
   * its resource id, for getLayoutId.
   */
  public static class LayoutNameMap {
    public static final HashMap<String, Integer> LAYOUT_IDS_BY_NAME = new HashMap<String, Integer>(6);
  
    static {
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decrypt(new byte[]{}, 155), R.layout.jx0);
      LAYOUT_IDS_BY_NAME.put(DecryptKt.decryptString(new byte[]{}, 85), R.layout.g1_);
      LAYOUT_IDS_BY_NAME.put(DecryptKt.decryptString(new byte[]{}, 15), R.layout.vqd);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decrypt(new byte[]{}, 243), R.layout.m3y);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decrypt(new byte[]{}, 171), R.layout.l_4);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decrypt(new byte[]{}, 203), R.layout.iv5);
    }
    private LayoutNameMap() {
    }
  }

  /**
   * Names for binding-variable ids 0 to 3, read by convertBrIdToString; the private constructor
   * prevents instances.
   */
  public static class BrIdNameMap {
    public static final SparseArray<String> NAMES_BY_BR_ID = new SparseArray<String>(4);
  
    static {
      NAMES_BY_BR_ID.put(0, DecryptKt.decryptString(new byte[]{}, 224));
      NAMES_BY_BR_ID.put(1, DecryptKt.decryptString(new byte[]{}, 18));
      NAMES_BY_BR_ID.put(2, DecryptKt.decryptString(new byte[]{}, 109));
      NAMES_BY_BR_ID.put(3, StringDecoder.decrypt(new byte[]{}, 136));
    }
    private BrIdNameMap() {
    }
  }
}
