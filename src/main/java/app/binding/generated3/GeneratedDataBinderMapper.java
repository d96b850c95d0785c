/*
 * Maps the five layout resources of this module to their ViewDataBinding classes for Android data
 * binding, and lists eleven other mappers as dependencies. A resource id is first turned into a
 * small local id through INTERNAL_LAYOUT_ID_LOOKUP, and the view's tag is then checked against the
 * expected tag string before a binding is built. LayoutIdMap turns a tag string back into a
 * resource id, and BrIdMap turns a BR id into its name. Every string involved comes from
 * StringDecoder.decode or DecryptKt.decryptString.
 */
package app.binding.generated3;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;
import com.tk.pws.StringDecoder;

import app.codec2.DecryptKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GeneratedDataBinderMapper extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must stay
   * free to mean "not a layout of this module".
   */
  private static final int LAYOUT_PBR = 1;

  private static final int LAYOUT_GQE = 2;

  private static final int LAYOUT_YT = 3;

  private static final int LAYOUT_FQD = 4;

  private static final int LAYOUT_ZGX = 5;

  /**
   * Keyed by R.layout id, with the local id as the value; both getDataBinder overloads use it to
   * decide whether a layout belongs here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pbr, LAYOUT_PBR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gqe, LAYOUT_GQE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yt_, LAYOUT_YT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fqd, LAYOUT_FQD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zgx, LAYOUT_ZGX);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 11 matches the eleven mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.common.binding.CommonBinderMapper());
    result.add(new app.library.ui.binding.base.BaseBinderMapper());
    result.add(new app.library.ui.binding.appdata.AppDataBinderMapper());
    result.add(new app.library.ui.binding.layout.LayoutBinderMapper());
    result.add(new app.feature.binding.AppDataBinderMapper());
    result.add(new app.feature.layout.LayoutBinderMapper());
    result.add(new app.feature.appdata.AppDataBinderMapper());
    result.add(new app.module.binding.generated.GeneratedDataBinderMapper());
    result.add(new app.module.binding.layout.LayoutBinderMapper());
    result.add(new app.module.binding.appdata.AppDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localizedId) {
    // SparseArray.get returns null for an id that is not among the six entries of BrIdMap.
    return BrIdMap.BR_NAMES.get(localizedId);}

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout id from another module is absent, so get yields 0, the check below fails and the
    // method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A bound layout root must carry a tag; a view without one fails with a RuntimeException
      // before any layout is matched.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 69));
      }
      // Each case builds its binding only when the tag equals that layout's expected string; any
      // other tag throws IllegalArgumentException whose message ends with the tag.
      switch(localizedLayoutId) {
        case  LAYOUT_PBR: {
          if(StringDecoder.decode(new byte[]{}, 29).equals(tag)) {
            return new app.binding.generated3.databinding.PbrBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 68) + tag);
        }
        case  LAYOUT_GQE: {
          if(StringDecoder.decode(new byte[]{}, 193).equals(tag)) {
            return new app.binding.generated3.databinding.GqeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(DecryptKt.decryptString(new byte[]{}, 142) + tag);
        }
        case  LAYOUT_YT: {
          if(StringDecoder.decode(new byte[]{}, 210).equals(tag)) {
            return new app.binding.generated3.databinding.YtBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 119) + tag);
        }
        case  LAYOUT_FQD: {
          if(StringDecoder.decode(new byte[]{}, 245).equals(tag)) {
            return new app.binding.generated3.databinding.FqdBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(DecryptKt.decryptString(new byte[]{}, 25) + tag);
        }
        case  LAYOUT_ZGX: {
          if(DecryptKt.decryptString(new byte[]{}, 219).equals(tag)) {
            return new app.binding.generated3.databinding.ZgxBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(DecryptKt.decryptString(new byte[]{}, 198) + tag);
        }
      }
    }
    // Reached only for layouts missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value used for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // LAYOUT_BY_NAME.get returns null for an unknown tag, and the ternary maps that to 0 instead
    // of unboxing null.
    Integer tmpVal = LayoutIdMap.LAYOUT_BY_NAME.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a null tag throws the same kind of
      // RuntimeException as the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 240));
      }
    }
    return null;
  }

  /**
   * Holds static maps only; the private constructor prevents instantiation.
   */
  public static class LayoutIdMap {
    /**
     * Maps each decoded tag name to one of the five layout ids; getLayoutId reads it.
     */
    public static final HashMap<String, Integer> LAYOUT_BY_NAME = new HashMap<>(5);

    static {
      LAYOUT_BY_NAME.put(DecryptKt.decryptString(new byte[]{}, 118), R.layout.pbr);
      LAYOUT_BY_NAME.put(DecryptKt.decryptString(new byte[]{}, 153), R.layout.gqe);
      LAYOUT_BY_NAME.put(DecryptKt.decryptString(new byte[]{}, 243), R.layout.yt_);
      LAYOUT_BY_NAME.put(StringDecoder.decode(new byte[]{}, 176), R.layout.fqd);
      LAYOUT_BY_NAME.put(StringDecoder.decode(new byte[]{}, 192), R.layout.zgx);
    }

    private LayoutIdMap() {
    }
  }

  public static class BrIdMap {
    /**
     * Holds the names for BR ids 0 through 5, which convertBrIdToString looks up.
     */
    public static final SparseArray<String> BR_NAMES = new SparseArray<>(6);

    static {
      BR_NAMES.put(0, StringDecoder.decode(new byte[]{}, 46));
      BR_NAMES.put(1, StringDecoder.decode(new byte[]{}, 71));
      BR_NAMES.put(2, StringDecoder.decode(new byte[]{}, 54));
      BR_NAMES.put(3, StringDecoder.decode(new byte[]{}, 95));
      BR_NAMES.put(4, DecryptKt.decryptString(new byte[]{}, 206));
      BR_NAMES.put(5, DecryptKt.decryptString(new byte[]{}, 189));
    }

    private BrIdMap() {
    }
  }
}
