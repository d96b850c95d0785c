/*
 * Routes Android layout resource ids to their generated data-binding classes.
 * INTERNAL_LAYOUT_ID_LOOKUP turns a resource id into a local constant, and getDataBinder switches
 * on that constant. It checks the root view's tag against text decoded at call time, then builds
 * the binding or throws. getLayoutId works the other way, from a tag to a resource id, through
 * InnerLayoutIdLookup. collectDependencies lists the other mappers to consult.
 */
package app.binding.generated2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tk.pws.StringDecoder;

import app.databinding.layout2.MediaPlayerBinding;
import app.databinding.layout2.PhotoViewBinding;
import app.databinding.layout2.PlayerFrameBinding;
import app.databinding.layout2.RecyclerPageBinding;
import app.databinding.layout2.ShapeImageLayoutBinding;
import app.databinding.layout2.ThreeTextBinding;
import app.codec2.DecryptKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBinderMapper  extends DataBinderMapper {
  /**
   * The local constants run from 1 to 6 and none is 0, because SparseIntArray.get returns 0 for a
   * missing key and getDataBinder treats 0 as "not ours".
   */
  final static int LAYOUT_BEP = 1;

  final static int LAYOUT_Y9F = 2;

  final static int LAYOUT_UQ2 = 3;

  final static int LAYOUT_BU9 = 4;

  final static int LAYOUT_LI = 5;

  final static int LAYOUT_FN6 = 6;

  /**
   * Sized for the six entries put in the static block below.
   */
  public final static SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ginkgo.android.R.layout.bep, LAYOUT_BEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ginkgo.android.R.layout.y9f, LAYOUT_Y9F);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ginkgo.android.R.layout.uq2, LAYOUT_UQ2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ginkgo.android.R.layout.bu9, LAYOUT_BU9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ginkgo.android.R.layout.li, LAYOUT_LI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ginkgo.android.R.layout.fn6, LAYOUT_FN6);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a resource id outside the table this gives 0, so the check below fails and the method
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A layout this mapper knows must carry a tag on its root view; a null tag throws instead of
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 110));
      }
      // Each case builds a binding only when the tag equals that layout's decoded expected text;
      // otherwise it throws.
      switch(localizedLayoutId) {
        case  LAYOUT_BEP: {
          if(StringDecoder.decodeString(new byte[]{}, 39).equals(tag)) {
            return new ShapeImageLayoutBinding(component, view);
          }
          // The exception message is a decoded prefix followed by the tag actually found, so the
          // mismatch shows in the message.
          throw new IllegalArgumentException(DecryptKt.decryptString(new byte[]{}, 163) + tag);
        }
        case  LAYOUT_Y9F: {
          if(DecryptKt.decryptString(new byte[]{}, 84).equals(tag)) {
            return new PhotoViewBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeString(new byte[]{}, 189) + tag);
        }
        case  LAYOUT_UQ2: {
          if(StringDecoder.decodeString(new byte[]{}, 193).equals(tag)) {
            return new RecyclerPageBinding(component, view);
          }
          throw new IllegalArgumentException(DecryptKt.decryptString(new byte[]{}, 33) + tag);
        }
        case  LAYOUT_BU9: {
          if(DecryptKt.decryptString(new byte[]{}, 198).equals(tag)) {
            return new PlayerFrameBinding(component, view);
          }
          throw new IllegalArgumentException(DecryptKt.decryptString(new byte[]{}, 78) + tag);
        }
        case  LAYOUT_LI: {
          if(DecryptKt.decryptString(new byte[]{}, 47).equals(tag)) {
            return new ThreeTextBinding(component, view);
          }
          throw new IllegalArgumentException(DecryptKt.decryptString(new byte[]{}, 77) + tag);
        }
        case  LAYOUT_FN6: {
          if(StringDecoder.decodeString(new byte[]{}, 233).equals(tag)) {
            return new MediaPlayerBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeString(new byte[]{}, 49) + tag);
        }
      }
    }
    // Null tells the data-binding framework that this mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout only a null tag on the first view is rejected; every path that does not
    // throw returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(DecryptKt.decryptString(new byte[]{}, 238));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get gives null for an unknown tag, which becomes 0, the same "none" value the
    // framework uses for a missing layout.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so any other id yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the six mappers added below, in a fixed order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.binding.core.BindingMapper());
    result.add(new app.binding.mapper4.AppDataBinderMapper());
    result.add(new app.databinding.feature.LibraryDataBinderMapper());
    result.add(new app.binding.common.AppDataBinderMapper());
    result.add(new app.shared.binding.CommonBinderMapper());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Holds a single entry, at id 0.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, StringDecoder.decodeString(new byte[]{}, 113));
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Maps decoded tag text to the same six resource ids as INTERNAL_LAYOUT_ID_LOOKUP. If two
     * decoded keys were equal, the later put would replace the earlier one.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put(StringDecoder.decodeString(new byte[]{}, 131), com.ginkgo.android.R.layout.bep);
      sKeys.put(StringDecoder.decodeString(new byte[]{}, 238), com.ginkgo.android.R.layout.y9f);
      sKeys.put(StringDecoder.decodeString(new byte[]{}, 38), com.ginkgo.android.R.layout.uq2);
      sKeys.put(StringDecoder.decodeString(new byte[]{}, 13), com.ginkgo.android.R.layout.bu9);
      sKeys.put(DecryptKt.decryptString(new byte[]{}, 175), com.ginkgo.android.R.layout.li);
      sKeys.put(StringDecoder.decodeString(new byte[]{}, 254), com.ginkgo.android.R.layout.fn6);
    }
  }
}
